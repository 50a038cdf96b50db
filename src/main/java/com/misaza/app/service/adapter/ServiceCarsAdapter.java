/*
 * Shows the user's cars as cards in a RecyclerView, followed by one trailing card for adding a
 * car. Both kinds share the same layout and CarViewHolder. getItemViewType marks the position
 * equal to the list size as the add card, and onBindViewHolder adjusts the picture width and click
 * action to the kind. Clicks are pushed into two PublishSubjects, which the owner obtains through
 * the getters and subscribes to.
 */
package com.misaza.app.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.data.entity.MyCarEntity;
import com.misaza.app.util.DensityUtil;
import com.misaza.app.util.EventUtil;
import com.misaza.app.util.ImageLoader;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class ServiceCarsAdapter extends RecyclerView.Adapter<ServiceCarsAdapter.CarViewHolder> {

    private static final int TYPE_CAR = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    private final List<MyCarEntity> myCars;

    /**
     * A PublishSubject hands each click only to observers already subscribed. Clicks made before a
     * subscription are not replayed.
     */
    private final PublishSubject<Object> addCarSubject = PublishSubject.create();
    private final PublishSubject<MyCarEntity> carSelectSubject = PublishSubject.create();

    public ServiceCarsAdapter(Context context, List<MyCarEntity> myCars) {
        this.myCars = myCars;
        this.context = context;
    }

    public PublishSubject<Object> getAddCarSubject() {
        return addCarSubject;
    }

    public PublishSubject<MyCarEntity> getCarSelectSubject() {
        return carSelectSubject;
    }

    @Override
    public void onBindViewHolder(@NonNull CarViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAR) {
            // The picture's parent must be a LinearLayout for this cast to hold. The width is set
            // on every bind: 90dp for a car card here, 60dp for the add card below.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ivCarPic.getLayoutParams();
            params.width = DensityUtil.dpToPx(context, 90.0F);
            holder.ivCarPic.setLayoutParams(params);

            // A car card's position indexes the list directly, because the add card comes after
            // the cars instead of before them.
            final MyCarEntity car = myCars.get(position);
            holder.tvCarTitle.setText(car.styleName);
            holder.tvCarModel.setText(car.carModelName);
            ImageLoader.getInstance().loadUrlWithResPlaceholder(context, car.styleImage, holder.ivCarPic, R.drawable.default_car);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Emits the car captured for this card at bind time.
                    carSelectSubject.onNext(car);
                }
            });
        } else {
            // The add card shows no title, model or image from data; only the picture width and
            // the click action are set.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ivCarPic.getLayoutParams();
            params.width = DensityUtil.dpToPx(context, 60.0F);
            holder.ivCarPic.setLayoutParams(params);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventUtil.onEvent(context, "fuwu_tianjiaaiche");
                    // The emitted item carries no car, so observers learn only that the add card
                    // was tapped. The analytics event is logged first.
                    addCarSubject.onNext("");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the car count, for the add card. With a null list the add card is the only
        // row (count 1).
        return myCars != null ? myCars.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position holds the "add car" entry
        if (myCars == null || position == myCars.size()) {
            return TYPE_ADD;
        }
        // Any other position is a car: with 2 cars, positions 0 and 1 are cars and position 2 is
        // the add card.
        return TYPE_CAR;
    }

    @NonNull
    @Override
    public CarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both kinds of card, so viewType is not consulted here.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_service_car, parent, false);
        return new CarViewHolder(view);
    }

    static class CarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car_pic)
        ImageView ivCarPic;
        @BindView(R.id.tv_car_title)
        TextView tvCarTitle;
        @BindView(R.id.tv_car_model)
        TextView tvCarModel;
        @BindView(R.id.qmuilayout_service)
        LinearLayout qmuilayoutService;

        CarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
