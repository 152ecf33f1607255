/*
 * Shows one turnover entry, a title and a description, in the main list and opens its URL on tap.
 * bind takes the entry index as the row's adapter position minus the position of the first module
 * of type 100002. It hides the row when the content has no entry at that index, and it redraws
 * only when the entry has changed.
 */
package app.turnover;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.main.holder.BaseViewHolder;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.rest.response.SimpleModelItem;
import com.garvoza.dispensers.ui.main.fragment.main.MainFragmentPresenter;

import java.util.List;

import router.RouteNavigator;

@NBSInstrumented
public class TurnoverViewHolder extends BaseViewHolder<MainFragmentPresenter> implements View.OnClickListener {
    private TextView titleView;
    private TextView turnoverView;
    /**
     * The entry last shown; onClick opens its URL.
     */
    private SimpleModelItem turnover;

    public static TurnoverViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_turnover_layout, parent, false);
        TurnoverViewHolder holder = new TurnoverViewHolder(view);
        return holder;
    }

    public TurnoverViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_title);
        turnoverView = (TextView) view.findViewById(R.id.tv_turnover);
    }

    @Override
    public void bind(MainFragmentPresenter data) {
        int index = indexOfTurnover(data);
        SimpleModelItem turnover = data.getMainContent().getTurnoverDataByIndex(index);
        if (turnover == null) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            // Equal entries skip redrawing, so rebinding the same data leaves the views untouched.
            if (!turnover.equals(this.turnover)) {
                this.turnover = turnover;
                showItem(turnover);
            }
        }
    }

    private void showItem(SimpleModelItem item) {
        titleView.setText(item.getTitle());
        turnoverView.setText(item.getDesc());
        // The listener is attached only after turnover is assigned, so onClick always has an entry
        // to open.
        itemView.setOnClickListener(this);
    }

    private int indexOfTurnover(MainFragmentPresenter data) {
        int index = getAdapterPosition();
        int turnoverIndex = indexOfTurnoverTag(data);
        // E.g. types [100001, 100002, 100002] and a holder at position 2 give index 2 - 1 = 1, the
        // second turnover entry.
        return index - turnoverIndex;
    }

    private int indexOfTurnoverTag(MainFragmentPresenter data) {
        List<Integer> types = data.getModuleTypes();
        // indexOf returns -1 when no such module exists.
        return types.indexOf(100002);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // The row's context is cast to Activity before the URL is opened.
        RouteNavigator.open((Activity) itemView.getContext(), turnover.getUrl());
        NBSEventTraceEngine.onClickEventExit();
    }
}
