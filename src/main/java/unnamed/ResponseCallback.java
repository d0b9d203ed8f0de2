package unnamed;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Retrofit callback whose default failure handling shows the error message.
 */
public abstract class ResponseCallback<T> implements Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        ToastUtils.showShort(t.getMessage());
    }
}
