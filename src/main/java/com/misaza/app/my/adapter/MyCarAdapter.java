/*
 * Lists the user's cars in a RecyclerView, followed by one trailing row for adding a car, and
 * reports taps through three subjects. getItemCount adds one slot to the list size, and
 * getItemViewType marks the last slot as the add row. onCreateViewHolder picks the matching layout
 * and holder. onBindViewHolder fills car rows and wires the clicks for both row kinds. The add row
 * emits the clicked View rather than an entity.
 */
package com.misaza.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.data.entity.MyCarEntity;
import com.misaza.app.util.DateUtils;
import com.misaza.app.util.ImageLoader;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class MyCarAdapter extends RecyclerView.Adapter {

    private static final int TYPE_CAR = 0;
    private static final int TYPE_ADD_CAR = 1;

    /**
     * Typed Object because the add row has no car to send. It receives the clicked View.
     */
    private final PublishSubject<Object> addCarClicks = PublishSubject.create();
    private final PublishSubject<MyCarEntity> carClicks = PublishSubject.create();
    /**
     * Receives the car whose delete view was tapped, separately from a tap on the whole row.
     */
    private final PublishSubject<MyCarEntity> deleteClicks = PublishSubject.create();


    /**
     * The list is stored as given. Null is allowed and leaves only the add row.
     */
    private final List<MyCarEntity> cars;
    private final Context context;

    public MyCarAdapter(Context context, List<MyCarEntity> carList) {
        cars = carList;
        this.context = context;
    }

    public PublishSubject<Object> getAddCarClicks() {
        return addCarClicks;
    }

    public PublishSubject<MyCarEntity> getDeleteClicks() {
        return deleteClicks;
    }

    public PublishSubject<MyCarEntity> getCarClicks() {
        return carClicks;
    }

    @Override
    public int getItemCount() {
        // There is one extra slot for the add row. For example, 3 cars give 4 items, and a null
        // list gives 1.
        return cars != null ? cars.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Index cars.size() is the add row. With 3 cars, position 3 returns TYPE_ADD_CAR and
        // positions 0 to 2 return TYPE_CAR. A null list makes its single slot the add row.
        if (cars == null || position == cars.size()) {
            return TYPE_ADD_CAR;
        } else {
            return TYPE_CAR;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder class, chosen in onCreateViewHolder from the view type, decides the branch.
        // Only car holders index into cars, so the add row's position never reaches cars.get.
        if (holder instanceof CarViewHolder) {
            final MyCarEntity car = cars.get(position);
            CarViewHolder carHolder = (CarViewHolder) holder;

            carHolder.tvCarName.setText(car.styleName);
            // buyCarTime goes through DateUtils.formatDate before being appended to the fixed
            // label. driveDistance is appended as it is.
            carHolder.tvCarBuyTime.setText("购车时间：" + DateUtils.formatDate(car.buyCarTime));
            carHolder.tvCarMileage.setText("当前里程：" + car.driveDistance);
            carHolder.tvCarModel.setText(car.carModelName);
            // The default_car drawable is the placeholder while styleImage loads.
            ImageLoader.getInstance().loadUrlWithResPlaceholder(context, car.styleImage, carHolder.ivCarPic, R.drawable.default_car);

            // Both listeners are replaced on each bind, so a recycled holder reports the car it
            // now shows.
            carHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    carClicks.onNext(car);
                }
            });

            carHolder.tvMyCarDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteClicks.onNext(car);
                }
            });

        } else if (holder instanceof AddCarViewHolder) {
            AddCarViewHolder addHolder = (AddCarViewHolder) holder;

            addHolder.tvDesAddCar.setText("添加爱车");
            addHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Emits the tapped View itself, since this row carries no entity.
                    addCarClicks.onNext(v);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view;
        RecyclerView.ViewHolder holder;

        // Any type other than TYPE_ADD_CAR gets the car layout and holder.
        if (viewType == TYPE_ADD_CAR) {//添加爱车
            view = inflater.inflate(R.layout.item_my_car_blank, parent, false);
            holder = new AddCarViewHolder(view);
        } else {//车辆
            view = inflater.inflate(R.layout.item_my_car, parent, false);
            holder = new CarViewHolder(view);
        }
        return holder;
    }

    static class CarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_car_pic)
        ImageView ivCarPic;

        @BindView(R.id.tv_car_name)
        TextView tvCarName;

        @BindView(R.id.tv_car_model)
        TextView tvCarModel;

        @BindView(R.id.tv_car_buy_time)
        TextView tvCarBuyTime;

        @BindView(R.id.tv_car_mileage)
        TextView tvCarMileage;

        @BindView(R.id.view_line)
        View viewLine;

        @BindView(R.id.tv_my_car_delete)
        TextView tvMyCarDelete;

        CarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class AddCarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_add_car)
        ImageView ivAddCar;

        @BindView(R.id.tv_des_add_car)
        TextView tvDesAddCar;

        AddCarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
