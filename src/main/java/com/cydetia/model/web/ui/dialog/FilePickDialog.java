/*
 * A dialog pinned to the bottom of the screen that offers camera, file storage or cancel. Its
 * arguments decide whether the camera row is shown and what text appears in the rename field. Taps
 * are turned into events in FilePickViewModel. The dialog forwards each event to its
 * FilePickListener and then dismisses itself. If no listener has been set, the choice is dropped
 * but the dialog still closes.
 */
package com.cydetia.model.web.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.cydetia.model.web.R;

import unnamed.BR;
import unnamed.BaseDialogFragment;
import unnamed.DialogFilePickBinding;

public class FilePickDialog extends BaseDialogFragment<DialogFilePickBinding, FilePickViewModel> {

    public boolean showCamera;
    public String renameFile;

    public FilePickListener pickListener;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.dialog_file_pick;
    }

    @Override
    public int initVariableId() {
        return BR.filePickViewModel;
    }

    @Override
    public void initParam() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without an arguments bundle, showCamera stays false and renameFile stays null. With
            // a bundle, a missing "renameFile" becomes "".
            showCamera = bundle.getBoolean("isShowCamera");
            renameFile = bundle.getString("renameFile", "");
        }
    }

    @Override
    public void initView() {
        binding.cameraOption.setVisibility(showCamera ? View.VISIBLE : View.GONE);
        binding.renameFileText.setText(renameFile);
    }


    @Override
    public void initViewObservable() {

        // Each of the three events follows the same order: notify the listener if one is set, then
        // dismiss.
        viewModel.events.cameraEvent.observe(this, o -> {
            if (pickListener != null) pickListener.openCamera();
            dismiss();
        });
        viewModel.events.fileEvent.observe(this, o -> {
            if (pickListener != null) pickListener.openFile();
            dismiss();
        });
        viewModel.events.cancelEvent.observe(this, o -> {
            if (pickListener != null) pickListener.cancle();
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();


        //获取dialog布局的参数;
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog window is moved to the bottom and stretched to full width. The transparent
        // background lets the layout's own background show.
        lp.gravity = Gravity.BOTTOM;
        //屏幕宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        //添加自定义背景，并设置为透明
        int color = ContextCompat.getColor(getActivity(), android.R.color.transparent);
        window.setBackgroundDrawable(new ColorDrawable(color));
        //设置布局属性
        window.setAttributes(lp);
    }

    public void setFilePickClickListener(FilePickListener listener) {
        pickListener = listener;
    }

    public interface FilePickListener {
        /**
         * 打开摄像头
         */
        void openCamera();

        /**
         * 手机存储器
         */
        void openFile();

        /**
         * 取消
         */
        void cancle();

    }
}
