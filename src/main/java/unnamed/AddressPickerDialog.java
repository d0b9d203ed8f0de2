package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cydetia.model.pickerview.R;
import com.cydetia.model.pickerview.entity.AddressRoot;

import java.util.Collections;
import java.util.List;

/**
 * Province > city > district wheels over the address tree, shown at the bottom under a title.
 * Confirm reports the picked names joined by spaces ("省 市 区") and the value of the deepest
 * picked place (the district code), then closes.
 */
public class AddressPickerDialog extends Dialog {

    public interface OnSelectListener {
        void onSelect(String text, String value);
    }

    private final List<AddressRoot.DataDTO> provinces;
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker districtPicker;
    private OnSelectListener onSelectListener;

    public AddressPickerDialog(Context context, String title, List<AddressRoot.DataDTO> provinces) {
        super(context);
        this.provinces = provinces;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_address_picker);
        ((TextView) findViewById(R.id.addressTitle)).setText(title);
        provincePicker = findViewById(R.id.provincePicker);
        cityPicker = findViewById(R.id.cityPicker);
        districtPicker = findViewById(R.id.districtPicker);
        fill(provincePicker, provinces);
        fill(cityPicker, cities());
        fill(districtPicker, districts());
        // Turning a wheel refills the wheels below it from the first entry.
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(cityPicker, cities());
            fill(districtPicker, districts());
        });
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> fill(districtPicker, districts()));
        findViewById(R.id.addressCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.addressCommit).setOnClickListener(v -> commit());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private List<AddressRoot.DataDTO> cities() {
        return childrenOf(provinces, provincePicker.getValue());
    }

    private List<AddressRoot.DataDTO> districts() {
        return childrenOf(cities(), cityPicker.getValue());
    }

    private void commit() {
        StringBuilder text = new StringBuilder();
        String value = null;
        List<AddressRoot.DataDTO> level = provinces;
        // Stops at the first empty level, so a place without children ends the pick.
        for (NumberPicker picker : new NumberPicker[]{provincePicker, cityPicker, districtPicker}) {
            int index = picker.getValue();
            if (index >= level.size()) {
                break;
            }
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(level.get(index).getName());
            value = level.get(index).getValue();
            level = childrenOf(level, index);
        }
        onSelectListener.onSelect(text.toString(), value);
        dismiss();
    }

    private static List<AddressRoot.DataDTO> childrenOf(List<AddressRoot.DataDTO> nodes, int index) {
        if (index >= nodes.size() || nodes.get(index).getChildren() == null) {
            return Collections.emptyList();
        }
        return nodes.get(index).getChildren();
    }

    /** Shows the names of nodes on the wheel, a single blank entry when there are none. */
    private static void fill(NumberPicker picker, List<AddressRoot.DataDTO> nodes) {
        String[] names = new String[Math.max(nodes.size(), 1)];
        names[0] = "";
        for (int i = 0; i < nodes.size(); i++) {
            names[i] = nodes.get(i).getName();
        }
        // Displayed values must be cleared first: setMaxValue checks them against the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }
}
