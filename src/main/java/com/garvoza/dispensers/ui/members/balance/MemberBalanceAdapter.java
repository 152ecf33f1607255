/*
 * Recycler adapter that renders balance records from a list owned by MemberBalanceActivity. The
 * adapter never copies or changes this list and only reads it by position. Each row is inflated
 * from item_balance_record and filled by BalanceRecordItemViewHolder.bind. A row with an order
 * link gets a BalanceItemClickListener whose click routes through onOrderLinkClick.
 */
package com.garvoza.dispensers.ui.members.balance;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.BalanceRecordBean;

import router.Router;

import java.util.List;

public class MemberBalanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<BalanceRecordBean> records;

	public MemberBalanceAdapter(List<BalanceRecordBean> records) {
		this.records = records;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_record, parent, false);
		return new BalanceRecordItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BalanceRecordItemViewHolder balanceHolder = (BalanceRecordItemViewHolder) holder;
		balanceHolder.bind(records.get(position));
	}

	@Override
	public int getItemCount() {
		// A null list is reported as empty rather than failing.
		return records == null ? 0 : records.size();
	}

	/**
	 * Non-static, so each holder keeps a reference to its adapter.
	 */
	public  class BalanceRecordItemViewHolder extends RecyclerView.ViewHolder{

		@BindView(R.id.text_name)
		TextView mTextName;
		@BindView(R.id.text_time)
		TextView mTextTime;
		@BindView(R.id.text_price)
		TextView mTextPrice;

		public BalanceRecordItemViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bind(BalanceRecordBean recordBean) {
			// The listener is cleared explicitly because holders are recycled. Otherwise a row
			// without a link would keep the previous record's click target.
			if (!TextUtils.isEmpty(recordBean.getOrderLink())) {
				itemView.setOnClickListener(BalanceItemClickListener.create(this, recordBean));
			} else {
				itemView.setOnClickListener(null);
			}
			// Adjustment rows show the raw balance string in dark gray with no sign or currency
			// prefix.
			if (recordBean.isAdjust()) {
				mTextName.setText("余额调整");
				mTextTime.setText(recordBean.getUseTime());
				mTextPrice.setTextColor(Color.parseColor("#333333"));
				mTextPrice.setText(recordBean.getBalance());
			} else {
				mTextName.setText(recordBean.getServiceName());
				mTextTime.setText(recordBean.getUseTime());
				// Examples: "-25.5" gives -25.5 and green text "- ￥25.5". "30" gives red text "+
				// ￥30.0". An unparsable value becomes 0 and shows as "+ ￥0.0".
				double balance = parseBalance(recordBean);
				if (balance >= 0) {
					mTextPrice.setTextColor(Color.parseColor("#FF3600"));
					mTextPrice.setText("+ ￥" + Math.abs(balance));
				} else {
					mTextPrice.setTextColor(Color.parseColor("#3CCA16"));
					mTextPrice.setText("- ￥" + Math.abs(balance));
				}
			}
		}

		void onOrderLinkClick(BalanceRecordBean recordBean, View itemView) {
			// Opens the record's order link through Router, using the clicked view's context.
			Router.create().from(itemView.getContext(), recordBean.getOrderLink()).navigate();
		}

		/**
		 * Any parse failure, including a null balance string, is logged and yields 0 instead of
		 * crashing the bind.
		 */
		private double parseBalance(BalanceRecordBean recordBean) {
			double balance = 0;
			try {
				balance = Double.parseDouble(recordBean.getBalance());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return balance;
		}
	}
}
