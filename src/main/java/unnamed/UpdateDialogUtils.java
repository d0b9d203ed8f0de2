package unnamed;

import android.os.Bundle;

import com.cydetia.model.update.entity.Update;
import com.cydetia.model.update.ui.UpdateDialog;
import com.cydetia.model.update.ui.UpdateDialogViewModel;

public class UpdateDialogUtils {

    private UpdateDialogUtils() {
    }

    /**
     * The update dialog for this version; UpdateDialog reads it from the "update" argument.
     */
    public static UpdateDialog<DialogUpdateBinding, UpdateDialogViewModel> createUpdateDiolog(Update update) {
        UpdateDialog<DialogUpdateBinding, UpdateDialogViewModel> dialog = new UpdateDialog<>();
        Bundle bundle = new Bundle();
        bundle.putSerializable("update", update);
        dialog.setArguments(bundle);
        // Closed only by its close button, which also cancels a running download.
        dialog.setCancelable(false);
        return dialog;
    }
}
