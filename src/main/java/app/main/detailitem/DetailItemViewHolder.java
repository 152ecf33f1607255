/*
 * Holds one child row of a common item, showing its name, money amount and order count in three
 * text views looked up once at construction. create inflates the row layout into the parent
 * without attaching it, leaving attachment to the RecyclerView.
 */
package app.main.detailitem;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.response.MainCommonItemChildBean;

public class DetailItemViewHolder extends RecyclerView.ViewHolder{

	private TextView nameView;
	private TextView amountView;
	private TextView countView;

	public static DetailItemViewHolder create(ViewGroup parent){
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_detail_item, parent, false);
		return new DetailItemViewHolder(itemView);
	}

	public DetailItemViewHolder(View itemView) {
		super(itemView);
		// The views must be found here before any bind, since bind writes to them directly.
		initViews();
	}

	public void bind(MainCommonItemChildBean bean){
		nameView.setText(bean.getName());
		amountView.setText(bean.getMoney());
		countView.setText(bean.getOrderCount());
	}

	private void initViews(){
		nameView = (TextView)itemView.findViewById(R.id.tv_item_name);
		amountView = (TextView)itemView.findViewById(R.id.tv_amount);
		countView = (TextView)itemView.findViewById(R.id.tv_count);
	}
}
