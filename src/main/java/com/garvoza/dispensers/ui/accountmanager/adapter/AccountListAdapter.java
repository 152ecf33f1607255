/*
 * Shows account users in a RecyclerView with two row layouts: owner rows show only name and phone,
 * while other rows add edit and delete buttons. getItemViewType picks the row kind from isOwner,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Edit passes the
 * row's bean to the presenter's selectAccount. Delete first asks for confirmation in a dialog and
 * calls deleteAccount with the employee id only on the positive button. setAccounts replaces the
 * whole list at once.
 */
package com.garvoza.dispensers.ui.accountmanager.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.response.AccountUserBean;

import app.account.presenter.AccountListPresenter;

import java.util.List;

public class AccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setAccounts is called; each method that reads it treats null as an empty list.
     */
    private List<AccountUserBean> users;
    private Context context;
    private AccountListPresenter listener;

    public AccountListAdapter(Context context, AccountListPresenter listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setAccounts(List<AccountUserBean> accounts) {
        this.users = accounts;
        // The given list reference is kept as is, not copied, and every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // 1001 is the owner code returned by getItemViewType; every other code, including the
            // super default, gets the other-user layout.
            case 1001:
                View ownerView = View.inflate(context, R.layout.item_account_list_owner, null);
                holder = new AccountOwnerHolder(ownerView);
                break;
            default:
                View otherUserView = View.inflate(context, R.layout.item_account_list_other_user, null);
                holder = new AccountOtherUserHolder(otherUserView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Rows beyond the list, or any row while the list is null, are left unbound.
        if (users == null || users.size() <= position) return;
        AccountUserBean bean = users.get(viewHolder.getAdapterPosition());

        // Builds the label as name plus position in full-width brackets, e.g. name N with position
        // Clerk gives N（Clerk）; a null or empty position leaves the name alone.
        StringBuilder nameAppend = new StringBuilder();
        nameAppend.append(bean.getName());
        if (!TextUtils.isEmpty(bean.getPosition())) {
            nameAppend.append("（")
                    .append(bean.getPosition())
                    .append("）");
        }

        String name = nameAppend.toString();

        if (viewHolder instanceof AccountOwnerHolder) {
            AccountOwnerHolder holder = (AccountOwnerHolder) viewHolder;
            holder.tvUserName.setText(name);
            holder.tvUserPhone.setText(bean.getPhone());
        } else if (viewHolder instanceof AccountOtherUserHolder) {
            AccountOtherUserHolder holder = (AccountOtherUserHolder) viewHolder;
            holder.tvUserName.setText(name);
            holder.tvUserPhone.setText(bean.getPhone());
            // The lambdas capture this row's bean, so each bind replaces the listeners left from
            // the holder's previous use.
            holder.btn_edit.setOnClickListener(v -> editAccount(bean, v));
            holder.btn_delete.setOnClickListener(v -> requestDelete(bean, v));
        }
    }

    // 编辑员工
    private void editAccount(AccountUserBean bean, View v) {
        listener.selectAccount(bean);
    }

    // 删除员工
    private void requestDelete(AccountUserBean bean, View v) {
        showDeleteConfirm(bean.getXkEmpId());
    }

    /**
     * A null or empty id shows no dialog, so nothing is deleted.
     */
    private void showDeleteConfirm(String empId) {
        if (TextUtils.isEmpty(empId)) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认删除？");
        // Only the positive button reaches deleteAccount; the negative one just cancels the
        // dialog.
        builder.setPositiveButton("确认", (dialog, which) -> confirmDelete(empId, dialog, which));
        builder.setNegativeButton("取消", (dialog, which) -> cancelDialog(dialog, which));
        builder.create().show();
    }

    private void confirmDelete(String empId, DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.deleteAccount(empId);
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions or a null list fall back to the default view type, which
        // onCreateViewHolder treats as other-user.
        if (users != null && users.size() > position) {
            AccountUserBean bean = users.get(position);
            if (bean.isOwner()) return 1001;
            return 1002;
        }
        return super.getItemViewType(position);
    }

    public class AccountOwnerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_account_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_account_user_phone)
        TextView tvUserPhone;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so they are set before
         * onBindViewHolder reads them.
         */
        public AccountOwnerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class AccountOtherUserHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_account_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_account_user_phone)
        TextView tvUserPhone;
        @BindView(R.id.btn_account_edit)
        ImageButton btn_edit;
        @BindView(R.id.btn_account_delete)
        ImageButton btn_delete;

        public AccountOtherUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
