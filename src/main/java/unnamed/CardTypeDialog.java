/*
 * Shows a dialog with no title bar that lists the dictName of each CardType.DataDTO in list order.
 * A tapped row is passed on to an OnItemClickListener as the row's view and its position.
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
import com.cydetia.model.login.entity.CardType;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the 证件类型 names; a tap reports the position in the given list.
 */
public class CardTypeDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    private final RegistCardTypeBindingImpl binding;

    public CardTypeDialog(Context context, List<CardType.DataDTO> list) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.regist_card_type, null, false);
        setContentView(binding.getRoot());
        List<String> names = new ArrayList<>();
        // Names are added in list order, so a tapped position indexes the same entry in the list
        // given to the constructor. An empty list gives an empty list view.
        for (CardType.DataDTO item : list) {
            names.add(item.getDictName());
        }
        binding.cardTypeList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Each call replaces the list view's click listener, so only the latest listener receives
        // taps.
        binding.cardTypeList.setOnItemClickListener((parent, view, pos, id) -> listener.onItemClick(view, pos));
    }
}
