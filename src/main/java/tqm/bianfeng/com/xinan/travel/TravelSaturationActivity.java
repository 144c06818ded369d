/*
 * Shows one list row per scenic spot, comparing its current visitor count with its saturation
 * figure. onCreate binds the views, styles the toolbar and starts the request. The request runs on
 * the io scheduler and delivers on the main thread, where onNext builds a new SaturationAdapter
 * and attaches it to the ListView. The subscription is added to compositeSubscription from
 * BaseActivity. Errors are only logged, so after a failed first load the list stays empty.
 */
package tqm.bianfeng.com.xinan.travel;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.ScenicSaturation;

public class TravelSaturationActivity extends BaseActivity {
    private final static String TAG = TravelSaturationActivity.class.getName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listView_stauration)
    ListView listView;
    SaturationAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_saturation);
        // Binding has to come before setToolbar, because toolbar and listView stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        setToolbar(toolbar, "各景区饱和度", true, R.color.ep_orange);
        toolbar.setBackgroundResource(R.color.ep_orange);
        // Called last, after listView is bound, because onNext writes to it.
        getSaturation();
    }

private void getSaturation() {
    Subscription subscription = NetWork.getLYService().getSaturation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<List<ScenicSaturation>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Nothing is shown to the user here, so the list keeps whatever adapter it
                    // already had, which is none on the first load.
                    Log.i("error", "Throwable" + e.toString());
                }

                @Override
                public void onNext(List<ScenicSaturation> result) {
                    // Each result replaces the adapter with a new one over the new list instead of
                    // updating the old one in place.
                    adapter = new SaturationAdapter(result,TravelSaturationActivity.this);
                    adapter.notifyDataSetChanged();
                    listView.setAdapter(adapter);
                    listView.setDivider(null);
                }
            });
    // The subscription is handed to compositeSubscription, a field inherited from BaseActivity.
    compositeSubscription.add(subscription);

}
    /**
     * A non-static inner class, so getView can use the activity's TAG, and each row reads one
     * ScenicSaturation item from the fetched list.
     */
    public class SaturationAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<ScenicSaturation> dataList;

        /**
         * This constructor leaves dataList and inflater null, and getCount then returns 0.
         */
        public SaturationAdapter() {}

        public SaturationAdapter(List<ScenicSaturation> dataList, Context context) {
            this.dataList = dataList;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView asks for no rows at all.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public ScenicSaturation getItem(int position) {
            // There is no bounds check, so a position outside the list makes get throw.
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, because the rows have no stable id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so no row view is
            // reused.
            convertView = inflater.inflate(R.layout.item_stauration_list, null);
            ScenicSaturation model = getItem(position);

            TextView tv_jq_name = (TextView) convertView.findViewById(R.id.tv_jq_name);
            ProgressBar pb_jq_stauration  = (ProgressBar) convertView.findViewById(R.id.pb_jq_stauration);
            TextView tv_jq_progress = (TextView) convertView.findViewById(R.id.tv_jq_progress);
            TextView tv_jq_num = (TextView) convertView.findViewById(R.id.tv_jq_num);
            tv_jq_name.setText(model.getSightName());


            // Float division keeps the fraction before rounding. With 350 of 1000 it gives 35000 /
            // 1000 = 35.0, shown as 35%. A staynum above saturation gives more than 100. With
            // saturation 0 there is nothing to measure against, and the row shows 0.
            int progress = model.getSaturation() == 0 ? 0 : Math.round((float) (model.getStaynum() * 100) / model.getSaturation());
            // ProgressBar clamps to its max, while tv_jq_progress below shows the full figure:
            // with 1200 of 1000 the text reads 120%.
            pb_jq_stauration.setProgress(progress);
            Log.d(TAG, "getView: "+progress);
            // Shows the raw counts beside the percentage, for example (350/1000).
            tv_jq_num.setText("("+model.getStaynum()+"/"+model.getSaturation()+")");
            tv_jq_progress.setText(progress+"%");
            return convertView;
        }

    }


}
