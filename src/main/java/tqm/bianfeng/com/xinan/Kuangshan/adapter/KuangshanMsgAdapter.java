/*
 * A RecyclerView adapter that shows one row per MessageInfo with its notice, task and warning
 * counts. Every row shows the same name string, taken from setMsgName. All rows use one layout.
 * Each ViewHolder binds its views through ButterKnife when it is created, and onBindViewHolder
 * fills in text for its position. update swaps in a new list and redraws every row.
 */
package tqm.bianfeng.com.xinan.Kuangshan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.pojo.KSModel.MessageInfo;

public class KuangshanMsgAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context             mContext;
    private List<MessageInfo>   datas;
    private final LayoutInflater mLayoutInflater;
    CompositeSubscription       compositeSubscription;
    /**
     * Shared by every row. setMsgName does not notify, so visible rows only show a new name after
     * they are bound again, for example after update.
     */
    private String   MsgName="";

    String[] name = {"云顶检测中心","郁山检测中心"};

    public KuangshanMsgAdapter(Context mContext, List<MessageInfo> mDatas) {
        this.mContext = mContext;
        this.datas = mDatas;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        compositeSubscription = new CompositeSubscription();
    }

    public MessageInfo getDataItem(int position) {
        // A null list gives null, but an index outside a non-null list still throws
        // IndexOutOfBoundsException.
        return (datas == null) ? null : datas.get(position);
    }

    public void update(List<MessageInfo> mDatas) {
        this.datas = mDatas;
        // Refreshes the whole list without per-item change animations; a null list simply shows no
        // rows.
        notifyDataSetChanged();
    }

    public String getMsgName() {
        return MsgName;
    }

    public void setMsgName(String msgName) {
        MsgName = msgName;
    }

    public int getLayout() {
        // The only row layout. onCreateViewHolder ignores viewType.
        return R.layout.kuangshan_msg_list_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //解决宽度为match_parent后不占满屏幕宽
        View v = LayoutInflater.from(parent.getContext()).
                inflate(getLayout(), parent, false);
        // Creating the holder runs ButterKnife.bind, so its four TextView fields are set before
        // any onBindViewHolder call.
        RecyclerView.ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }
    private MyItemClickListener mItemClickListener;
    public interface MyItemClickListener {
        void OnClickListener( int position);
    }
    //得到被点击的子项的单击事件
    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }
    //填充控件
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        // The list is non-null here, because getItemCount reports 0 for a null list and no row is
        // then bound.
        final MessageInfo model = datas.get(position);
        mHolder.msgNameTxt.setText(MsgName);
        // For example, a noticeInfoNum of 3 shows as "通知消息（3）" with full-width parentheses. The
        // other two counts follow the same pattern.
        mHolder.tv_notice_num.setText("通知消息（"+model.getNoticeInfoNum()+"）");
        mHolder.tv_task_num.setText("任务消息（"+model.getTaskInfoNum()+"）");
        mHolder.tv_warning_num.setText("报警消息（"+model.getWarningInfoNum()+"）");

    }

    //子项个数
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (datas == null) ? 0 : datas.size();
    }

    //内部类的ViewHolder   holder 持有 item 中 view 的引用,Butterknife标记
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_name_txt)
        TextView msgNameTxt;
        @BindView(R.id.tv_warning_num)
        TextView tv_warning_num;
        @BindView(R.id.tv_task_num)
        TextView tv_task_num;
        @BindView(R.id.tv_notice_num)
        TextView tv_notice_num;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields below from this row's view, using the matching
            // _ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }



}
