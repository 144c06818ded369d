/*
 * Water quality page. The user picks a year and a month from drop-down fields, and each search
 * sends them in a JSON request and fills the list with the returned Water records. Tapping a row
 * opens a detail dialog for that record. The list waters is shared by the request callback, the
 * adapter and the click handler, so row positions index the latest results. The first search runs
 * as soon as the view is created, using the current year and month.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Base.BaseFragment;
import tqm.bianfeng.com.xinan.Dialog.RiverDetailDialog;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.ScrollListView;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.Water;
import tqm.bianfeng.com.xinan.pojo.ZTResult;

/**
 * 水质：按年、月查询各断面的监测数据，点击一行查看详情
 */
public class EPWaterFragment extends BaseFragment {
    AutoCompleteTextView selectYear;
    AutoCompleteTextView selectMounth;
    LinearLayout llSearch;
    ScrollListView listView;
    /**
     * Starts empty rather than null, and each result replaces the whole list.
     */
    private List<Water> waters = new ArrayList<>();

    public static EPWaterFragment newInstance() {
        return new EPWaterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ep_water, container, false);
        ButterKnife.bind(this, view);
        Calendar now = Calendar.getInstance();
        List<String> years = new ArrayList<>();
        // Five years counting back from the current one: with current year Y the list is Y, Y-1 …
        // Y-4, so years.get(0) is the current year.
        for (int year = now.get(Calendar.YEAR); year > now.get(Calendar.YEAR) - 5; year--) {
            years.add(String.valueOf(year));
        }
        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(String.valueOf(month));
        }
        choices(selectYear, years);
        choices(selectMounth, months);
        // Passing false to setText fills the field without filtering, so the drop-down does not
        // pop up at start.
        selectYear.setText(years.get(0), false);
        // Calendar.MONTH is zero-based, hence the + 1 to match the 1–12 choices.
        selectMounth.setText(String.valueOf(now.get(Calendar.MONTH) + 1), false);
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes waters, the same list that the current adapter shows.
                new RiverDetailDialog(getActivity(), getActivity(), waters.get(position)).showDialog();
            }
        });
        search();
        return view;
    }

    /**
     * Tapping shows the whole list, since an AutoCompleteTextView otherwise suggests only after
     * typing.
     */
    private void choices(final AutoCompleteTextView view, List<String> values) {
        view.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, values));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.showDropDown();
            }
        });
    }

    private void search() {
        JSONObject root = new JSONObject();
        JSONObject param = new JSONObject();
        try {
            // Values are read as text from the fields at call time, so whatever the user typed is
            // what gets sent.
            param.put("year", selectYear.getText().toString());
            param.put("month", selectMounth.getText().toString());
            // Request shape: appCode and serviceCode at the top level, with year and month nested
            // inside param.
            root.put("appCode", "xinanzz");
            root.put("serviceCode", "waterquery");
            root.put("param", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request runs on an io thread, and its result arrives on the main thread where the
        // list can be touched. Adding it to compositeSubscription cancels it when the fragment is
        // destroyed.
        compositeSubscription.add(NetWork.getZTService2(root).getWaterquery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZTResult<List<Water>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ZTResult<List<Water>> result) {
                        // Each result replaces waters and installs a fresh adapter over it.
                        waters = result.getData().getList();
                        listView.setAdapter(new WaterAdapter());
                    }
                }));
    }

    /**
     * Reads waters at call time; the adapter is replaced after each result rather than notified.
     */
    private class WaterAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return waters.size();
        }

        @Override
        public Water getItem(int position) {
            return waters.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_water_list, parent, false);
            }
            Water water = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_section_name)).setText(water.getWATERSECTIONNAME());
            ((TextView) convertView.findViewById(R.id.tv_river_name)).setText(water.getRIVERNAME());
            ((TextView) convertView.findViewById(R.id.tv_water_level)).setText(water.getWATERQUALITYLEVEL() + "类");
            return convertView;
        }
    }
}
