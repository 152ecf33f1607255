/*
 * Callbacks the account edit presenter uses to report a finished save, flagged as add or update,
 * or an error.
 */
package app.account.view;

import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface AccountEditView extends LoadingCallback {
    void onSaveSuccess(Boolean isAdd);
    void onError(RestError error);
}
