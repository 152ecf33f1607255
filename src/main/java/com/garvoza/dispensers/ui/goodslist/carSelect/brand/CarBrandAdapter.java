/*
 * Shows a flat brand list grouped by first letter. A row shows its letter header and divider only
 * when its letter differs from the row before. letterPositions maps each uppercased letter to the
 * first row that starts the group, for the side letter bar. Tapping a row makes it the selected
 * brand, which rebinds every row so only the matching brand id is highlighted. The list is kept by
 * reference, so a caller that changes it must call refresh to rebuild the index and redraw.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.brand;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.CarBrandBean;

import image.ImageLoader;
import image.ImageOptions;

import java.util.HashMap;
import java.util.List;

public class CarBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list, not a copy. Headers and the index assume rows with the same first letter
     * sit next to each other.
     */
    private List<CarBrandBean> brands;
    private Context context;
    private ImageOptions imageOptions;
    /**
     * Uppercase letter mapped to a row index. It is replaced with a new map on every
     * buildLetterIndex.
     */
    private HashMap<String, Integer> letterPositions;
    private CarBrandBean selectedBrand;

    public CarBrandAdapter(Context context, List<CarBrandBean> list) {
        this.context = context;
        this.brands = list;
        buildLetterIndex();
        imageOptions = new ImageOptions.ImageOptionsBuilder()
                .loading(R.drawable.shape_default_image)
                .error(R.drawable.shape_default_image)
                .build();
    }

    // 记录每个首字母第一次出现的位置
    public void buildLetterIndex() {

        letterPositions = new HashMap<>();
        // Example: letters a,a,b give {A:0, B:2}. Row 0 differs from the " " sentinel, row 1
        // matches row 0, and row 2 differs. If a letter comes back later, as in a,b,a, put
        // overwrites it, giving A:2.
        for (int i = 0; i < brands.size(); i++) {

            String letterI = brands.get(i).getFirstLetter();

            // The sentinel makes row 0 differ from its "previous" row, unless its letter is a
            // single space.
            String letterIN = " ";
            if ((i - 1) >= 0) letterIN = brands.get(i - 1).getFirstLetter();

            if (letterIN.equals(letterI)) {
            } else {
                letterI = brands.get(i).getFirstLetter();
                letterPositions.put(letterI.toUpperCase(), i);
            }

        }
    }

    public void refresh() {
        buildLetterIndex();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View childView = layoutInflater.inflate(R.layout.item_car_brand_select, parent, false);
        return new CarBrandHolder(childView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CarBrandHolder) {

            CarBrandHolder carBrandHolder = (CarBrandHolder) holder;
            final int pos = carBrandHolder.getAdapterPosition();
            final CarBrandBean bean = brands.get(pos);
            ImageLoader.get(context, imageOptions).display(bean.getIcon(), carBrandHolder.imgBrand);
            carBrandHolder.name.setText(bean.getCarBrandName());
            // Selection is matched by brand id, not by object, so a newly loaded bean for the same
            // brand still shows as selected.
            if (selectedBrand != null && selectedBrand.getCarBrandId() == bean.getCarBrandId()) {
                carBrandHolder.name.setSelected(true);
            } else {
                carBrandHolder.name.setSelected(false);
            }

            String currentStr = bean.getFirstLetter();
            String previewStr;
            // Uses the same previous-row comparison as buildLetterIndex, so headers appear exactly
            // at the rows the index points to when letters are already uppercase.
            if (pos - 1 >= 0) {
                previewStr = brands.get(pos - 1).getFirstLetter();
            } else {
                previewStr = " ";
            }

            // Listeners are set again on every bind, because a recycled row view now shows a
            // different bean.
            carBrandHolder.alpha.setOnClickListener(AlphaClickListener.getInstance());
            carBrandHolder.itemView.setOnClickListener(BrandClickListener.create(this, bean));

            if (!previewStr.equals(currentStr)) {
                carBrandHolder.alpha.setVisibility(View.VISIBLE);
                carBrandHolder.line.setVisibility(View.VISIBLE);
                carBrandHolder.alpha.setText(currentStr.toUpperCase());
            } else {
                carBrandHolder.alpha.setVisibility(View.GONE);
                carBrandHolder.line.setVisibility(View.GONE);
            }
        }

    }

    static void onAlphaClick(View view) {
    }

    /**
     * Only records the pick. Callers that need to react override setSelectedBrand.
     */
    void onBrandClick(CarBrandBean bean, View view) {
        setSelectedBrand(bean);
    }

    protected void setSelectedBrand(CarBrandBean brand) {
        this.selectedBrand = brand;
        // Rebinds every row so the old selection loses its highlight.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows and does not throw.
        return brands == null ? 0 : brands.size();
    }

    /**
     * Gives the live map. It only matches the list after buildLetterIndex or refresh has run.
     */
    public HashMap<String, Integer> getLetterPositions() {
        return letterPositions;
    }

    public class CarBrandHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.alpha)
        TextView alpha;
        @BindView(R.id.img_brand)
        ImageView imgBrand;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.name)
        TextView name;

        public CarBrandHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
