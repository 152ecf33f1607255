/*
 * Callbacks the account list presenter drives: the owner-first list or a load error, delete
 * success or a delete error, and a selected account passed straight through.
 */
package app.account.view;

import com.garvoza.dispensers.rest.response.AccountUserBean;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

import java.util.List;

public interface AccountListView extends LoadingCallback {
    void onLoadError(RestError error);
    void showAccounts(List<AccountUserBean> accounts);

    void onDeleteError(RestError error);
    void onDeleted();

    void onAccountSelected(AccountUserBean selected);
}
