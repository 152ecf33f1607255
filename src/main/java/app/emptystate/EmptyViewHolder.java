/*
 * A placeholder row for the main list: it inflates a fixed layout and keeps no state, so any
 * position given this holder shows the same static view.
 */
package app.emptystate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.main.holder.BaseViewHolder;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.main.fragment.main.MainFragmentPresenter;

public class EmptyViewHolder extends BaseViewHolder<MainFragmentPresenter> {
    public static EmptyViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.core_emtry_view_holder, parent, false);
        EmptyViewHolder holder = new EmptyViewHolder(view);
        return holder;
    }

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binding changes nothing, whatever the presenter holds.
     */
    @Override
    public void bind(MainFragmentPresenter data) {

    }
}
