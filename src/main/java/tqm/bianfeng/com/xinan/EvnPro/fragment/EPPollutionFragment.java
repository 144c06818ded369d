/*
 * Shows a searchable list of polluting companies, filtered by three control-type checkboxes, plus
 * a count for each type. onCreateView binds the views, runs initData once to fill the three count
 * labels, and runs getEnteryQuery for the list. Each checkbox change and each tap on the search
 * label runs getEnteryQuery again. Both requests are RxJava subscriptions that run on the io
 * scheduler, deliver on the main thread and are added to compositeSubscription from BaseFragment.
 * Each successful list response builds a new CompanyAdapter, and setListViewHeightBasedOnChildren
 * then sizes the ListView to the height of all its rows.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Base.BaseFragment;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.Pollution;
import tqm.bianfeng.com.xinan.pojo.ZTResult;

public class EPPollutionFragment extends BaseFragment {
    @BindView(R.id.ck_control_1)
    CheckBox ckControl1;
    @BindView(R.id.ck_control_2)
    CheckBox ckControl2;
    @BindView(R.id.ck_control_3)
    CheckBox ckControl3;
    @BindView(R.id.tv_control_1)
    TextView tvControl1;
    @BindView(R.id.tv_control_2)
    TextView tvControl2;
    @BindView(R.id.tv_control_3)
    TextView tvControl3;
    @BindView(R.id.edit_company_name)
    EditText searchName;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.list_company)
    ListView listView;

    /**
     * Replaced by a new instance on every successful list response rather than refilled.
     */
    CompanyAdapter adapter;

    /**
     * Takes no arguments, so the fragment carries no Bundle state.
     */
    public static EPPollutionFragment newInstance() {
        EPPollutionFragment fragment = new EPPollutionFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ep_pollution, container, false);
        // Binding must happen before initData and getEnteryQuery, since both read or write the
        // bound views.
        ButterKnife.bind(this, view);
        initData();
        // This first list query runs before any listener is attached, so it uses the checkbox
        // states set in the layout.
        getEnteryQuery();
        ckControl1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Keeps at least one control type selected: if the other two boxes are off, this
                // box is forced back on instead of being cleared. The query reruns after either
                // branch.
                if (!ckControl2.isChecked() && !ckControl3.isChecked()) {
                    ckControl1.setChecked(true);
                } else {
                    ckControl1.setChecked(b);
                }
                getEnteryQuery();
            }
        });
        ckControl2.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same at-least-one rule for the second box, checked against boxes 1 and 3.
                if (!ckControl1.isChecked() && !ckControl3.isChecked()) {
                    ckControl2.setChecked(true);
                } else {
                    ckControl2.setChecked(b);
                }
                getEnteryQuery();
            }
        });
        ckControl3.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same at-least-one rule for the third box, checked against boxes 1 and 2.
                if (!ckControl2.isChecked() && !ckControl1.isChecked()) {
                    ckControl3.setChecked(true);
                } else {
                    ckControl3.setChecked(b);
                }
                getEnteryQuery();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getEnteryQuery();
            }
        });
        // With the divider removed, getDividerHeight adds nothing to the height computed in
        // setListViewHeightBasedOnChildren.
        listView.setDivider(null);
        return view;
    }
    /**
     * Fetches the enterprise list through getEnerquery and counts the entries for each
     * CONTROLTYPEID into the three count labels.
     */
    private void initData(){
        //Json实例并装入请求信息
        JSONObject root = new JSONObject();
        JSONObject para = new JSONObject();
        String control = "1,2,3";
        try {
            para.put("key", "%25%25");
            para.put("controlTypeID", control);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            root.put("appCode","xinanzz");
            root.put("serviceCode","enterquery");
            root.put("param",para);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Subscription subscription = NetWork.getZTService().getEnerquery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZTResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the count labels keep whatever they showed
                        // before.
                        Log.i("ini","Throwable"+e.toString());
                    }

                    @Override
                    public void onNext(ZTResult ztResult) {
                        if (ztResult.getSuccess()){
                            List<Pollution> list = (List<Pollution>) ztResult.getData().getList();
                            // An empty list leaves the labels untouched instead of setting them to
                            // 0, and IDs other than 1, 2 or 3 are not counted. For example, IDs 1,
                            // 1, 3, 5 give labels 2, 0 and 1.
                            if (list.size()>0){
                                int con1 = 0;
                                int con2 = 0;
                                int con3 = 0;
                                for (Pollution item : list){
                                    if (item.getCONTROLTYPEID()==1){
                                        con1 ++;
                                    }else if (item.getCONTROLTYPEID()==2){
                                        con2 ++;
                                    }else if (item.getCONTROLTYPEID()==3){
                                        con3 ++;
                                    }
                                }
                                tvControl1.setText(""+con1);
                                tvControl2.setText(""+con2);
                                tvControl3.setText(""+con3);
                            }
                        }
                    }
                });
        // Kept in the compositeSubscription inherited from BaseFragment.
        compositeSubscription.add(subscription);
    }

    /**
     * Builds the search request from the checked boxes and the search text, sends it through
     * getZTService2(root), and shows the returned companies in the list.
     */
    private void getEnteryQuery(){
        //Json实例并装入请求信息
        JSONObject root = new JSONObject();
        JSONObject para = new JSONObject();
        String control = "";
        // Checked IDs are added in the fixed order 1, 2, 3, so the joined string is always in
        // ascending order.
        List<String> list = new ArrayList<String>();
        if (ckControl1.isChecked()){
            list.add("1");
        }else if (list.contains("1")){
            list.remove("1");
        }
        if (ckControl2.isChecked()){
            list.add("2");
        }else if (list.contains("2")){
            list.remove("2");
        }
        if (ckControl3.isChecked()){
            list.add("3");
        }else if (list.contains("3")){
            list.remove("3");
        }
        // Joins the IDs with commas and no trailing comma. Boxes 1 and 3 checked give "1,3"; with
        // none checked, control stays the empty string.
        if (list.size()>0){
            for (int i = 0; i < list.size(); i++){
                if (i == list.size()-1){
                    control += list.get(i);
                }else{
                    control += list.get(i)+",";
                }
            }
        }
        try {
            // The trimmed search text is wrapped in "%25" on both sides. An empty box gives
            // "%25%25", the same key that initData builds.
            para.put("key", "%25"+searchName.getText().toString().trim()+"%25");
            para.put("controlTypeID", control);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            root.put("appCode","xinanzz");
            root.put("serviceCode","enterquery");
            root.put("param",para);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("json", "getEnteryQuery: "+root.toString());
        // Earlier requests are not cancelled, so each response that arrives replaces the list in
        // turn.
        Subscription subscription = NetWork.getZTService2(root).getSearchEnerquery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZTResult>() {
                    @Override
                    public void onCompleted() {
                        Log.i("ztResult","c");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the list keeps its previous adapter and rows.
                        Log.i("ztResult","2"+e.getMessage());
                    }

                    @Override
                    public void onNext(ZTResult ztResult) {
                        Log.d("ztResult", "onNext: "+ztResult.getMessage());
                        // On success a fresh adapter replaces the old one and the ListView is
                        // resized to fit every row. An unsuccessful result leaves the list as it
                        // was.
                        if (ztResult.getSuccess()){
                            List<Pollution> list = (List<Pollution>) ztResult.getData().getList();
                            adapter = new CompanyAdapter(list,getActivity());
                            listView.setAdapter(adapter);
                            // Must run after setAdapter, because the height method reads the
                            // adapter back from the ListView and returns early when there is none.
                            setListViewHeightBasedOnChildren(listView);
                            adapter.notifyDataSetChanged();
                            Log.d("ztResult", "onNext: "+list.toString());
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Adapts a list of Pollution records to rows of item_company_list. Each row shows a serial
     * number, company name, trade name, control-type name and punishment count.
     */
    public class CompanyAdapter extends BaseAdapter {
        private List<Pollution> dataList;
        private LayoutInflater inflater;

        /**
         * Leaves dataList null, so getCount reports 0 and the list shows no rows.
         */
        public CompanyAdapter() {
        }

        public CompanyAdapter(List<Pollution> dataList, Context context) {
            this.dataList = dataList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public Pollution getItem(int position) {
            // Expects a non-null dataList and a position from 0 to getCount()-1.
            return dataList.get(position);
        }


        @Override
        public long getItemId(int position) {
            // Rows have no stable IDs, so the position serves as the ID.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Pollution model = getItem(position);
            ViewHolder viewHolder;
            // Only a new row is inflated and has its five TextViews looked up. A recycled row
            // reuses the ViewHolder stored in its tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_company_list, null);
                viewHolder.tv_sn = (TextView) convertView.findViewById(R.id.tv_sn);
                viewHolder.tv_company_name = (TextView) convertView.findViewById(R.id.tv_company_name);
                viewHolder.tv_cate_name = (TextView) convertView.findViewById(R.id.tv_cate_name);
                viewHolder.tv_poll_type = (TextView) convertView.findViewById(R.id.tv_poll_type);
                viewHolder.tv_pu_count = (TextView) convertView.findViewById(R.id.tv_pu_count);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Serial numbers are 1-based: position 0 shows "1".
            viewHolder.tv_sn.setText(""+(position+1));
            viewHolder.tv_company_name.setText(model.getENTERNAME());
            viewHolder.tv_cate_name.setText(model.getTRADENAME());
            viewHolder.tv_poll_type.setText(model.getCONTROLTYPENAME());
            // The empty-string prefix turns the numeric count into text for setText.
            viewHolder.tv_pu_count.setText(""+model.getPUNISHCOUNT());
            return convertView;
        }

        /**
         * Caches a row's TextViews so that getView skips findViewById for recycled rows.
         */
        private class ViewHolder {
            TextView tv_sn;
            TextView tv_company_name;
            TextView tv_cate_name;
            TextView tv_poll_type;
            TextView tv_pu_count;
        }
    }

    /**** Method for Setting the Height of the ListView dynamically,
     **** so that all of its items are shown  ****/
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Reads the adapter from the ListView and casts it to CompanyAdapter, so it must be called
        // after setAdapter with that adapter. With no adapter, the height is left unchanged.
        CompanyAdapter listAdapter = (CompanyAdapter) listView.getAdapter();
        if (listAdapter == null)
            return;

        int totalHeight = 0;
        // Builds a fresh view for every row and measures it with unspecified constraints (0, 0),
        // summing the natural heights.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i,null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider for each gap between rows. For example, 5 rows of 60 px with a 2 px
        // divider give 300 + 2*4 = 308 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // Setting the params back applies the fixed height to the ListView.
        listView.setLayoutParams(params);
    }
}
