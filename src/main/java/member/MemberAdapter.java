/*
 * Shows member assets in a RecyclerView, one row per entry with the user phone and car number. The
 * adapter holds the caller's list by reference, so each row reads the list as it stands at bind
 * time.
 */
package member;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.MemberAssetsBean;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter {

    private List<MemberAssetsBean> members = new ArrayList<MemberAssetsBean>();

    /**
     * The passed list replaces the initial empty one; a null list makes getItemCount throw.
     */
    public MemberAdapter(List<MemberAssetsBean> members) {
        super();
        this.members = members;
    }

    /**
     * Only swaps the reference; the caller must call a notify method for the view to redraw.
     */
    public void setMembers(List<MemberAssetsBean> members) {
        this.members = members;
    }

    public List<MemberAssetsBean> getMembers() {
        return members;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MemberViewHolder) {
            ((MemberViewHolder) holder).phoneView.setText(members.get(holder.getAdapterPosition()).getUserPhone());
            ((MemberViewHolder) holder).carNumView.setText(members.get(holder.getAdapterPosition()).getCarNumber());
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * 会员列表项
     */
    private class MemberViewHolder extends RecyclerView.ViewHolder {

        private TextView phoneView;// 手机号
        private TextView carNumView;// 车牌号

        public MemberViewHolder(View itemView) {
            super(itemView);

            phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
            carNumView = (TextView) itemView.findViewById(R.id.tv_car_num);
        }

    }

}
