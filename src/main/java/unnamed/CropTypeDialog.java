/*
 * Opens a dialog with no title bar whose list view shows the dictName of each CropType.DataDTO. A
 * tapped row's view and position are reported through OnItemClickListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.cydetia.model.login.R;
import com.cydetia.model.login.entity.CropType;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the 法人类型 names; a tap reports the position in the given list.
 */
public class CropTypeDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    private final RegistLegalTypeBindingImpl binding;

    public CropTypeDialog(Context context, List<CropType.DataDTO> list) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent view, then set as the whole content of the dialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.regist_legal_type, null, false);
        setContentView(binding.getRoot());
        List<String> names = new ArrayList<>();
        // Row order follows the list, so pos can index the list passed in here.
        for (CropType.DataDTO item : list) {
            names.add(item.getDictName());
        }
        binding.legalTypeList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Setting a second listener replaces the first on the list view, so only one listener is
        // active at a time.
        binding.legalTypeList.setOnItemClickListener((parent, view, pos, id) -> listener.onItemClick(view, pos));
    }
}
