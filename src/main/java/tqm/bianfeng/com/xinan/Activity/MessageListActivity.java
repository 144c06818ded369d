/*
 * Shows a paged list of messages from the news service, 15 per request, using the createTime of
 * the last held item as the cursor for the next page. A pull-to-refresh sets action to true so the
 * next result replaces the list; a load-more sets it to false so the result is appended. Each
 * response passes through dataFilter, which marks items whose ids are in the locally stored read
 * list and drops those in the deleted list. Tapping an item records it as read and opens its
 * detail screen. A long press asks for confirmation, then records the item as deleted and removes
 * it.
 */
package tqm.bianfeng.com.xinan.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.adapter.MessageListAdapter;
import tqm.bianfeng.com.xinan.database.DataBaseUtil;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.Message;

/**
 * 资讯列表
 * 长按可删除，删除将不能恢复
 * 点击可查看详情
 */

public class MessageListActivity extends BaseActivity implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Wraps dataList; rows change only after notifyDataSetChanged.
     */
    private MessageListAdapter adapter;
    /**
     * The one list shared with the adapter. It is changed in place by refresh, load-more and
     * delete, then the adapter is notified.
     */
    private List<Message> dataList;
    /**
     * Message ids loaded from DataBaseUtil, reloaded after each read or delete; dataFilter checks
     * incoming items against them.
     */
    private List<Integer> readList;
    private List<Integer> deletedList;
    /**
     * True means the next onNext result replaces dataList; false means it is appended. Refresh,
     * load-more and the short-page follow-up each set it before calling getMessage.
     */
    private boolean action = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        setToolbar(toolbar,"消息",true,R.color.colorPrimary);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                action = true;
                // An empty createTime asks for the first page.
                getMessage("");
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                action = false;
                // If the list is empty, this asks from the start, like a refresh. Otherwise the
                // last item's createTime becomes the cursor for the next page.
                getMessage(dataList.isEmpty() ? "" : dataList.get(dataList.size()-1).getCreateTime());
            }
        });
    }

    /**
     * 初始化Data
     */
    private void initData() {
        // Both id lists are loaded synchronously before the first getMessage, because dataFilter
        // reads them as soon as the first page arrives.
        readList = DataBaseUtil.queryReadData(this);
        deletedList = DataBaseUtil.queryDeleteData(this);
        dataList = new ArrayList<>();
        adapter = new MessageListAdapter(this,dataList);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        getMessage("");
    }

    /**
     * 获取本地保存的数据（用于判断是否已读或已删除）
     */
    private void updateReadAndDeleted() {
        // Reloads both id lists on a new thread and replaces the fields when it finishes. Until
        // then dataFilter keeps using the previous lists, while the tapped or deleted row has
        // already been changed directly in dataList.
        new Thread(new Runnable() {
            @Override
            public void run() {
                readList = DataBaseUtil.queryReadData(MessageListActivity.this);
                deletedList = DataBaseUtil.queryDeleteData(MessageListActivity.this);
            }
        }).start();
    }

    /**
     * 获取资讯信息，由CreateTime分页，
     * @param createTime
     */
    private void getMessage(String createTime){
        // Asks for a page of 15 keyed by createTime. The size 15 is also the threshold used in
        // onNext to decide whether to fetch more.
        Subscription subscription = NetWork.getNewsService().getMessage(createTime,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Message>>() {
                    @Override
                    public void onCompleted() {
                        // Stops whichever indicator is active, on success and on failure alike;
                        // errors show no message to the user.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }else if (refreshLayout.isLoading()){
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }else if (refreshLayout.isLoading()){
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onNext(List<Message> messages) {
                        // A null page, or a page that filtering empties, means nothing new. Only a
                        // load-more shows "已加载全部"; a refresh stays silent and keeps the current
                        // list.
                        if (messages==null){
                            if (!action){
                                Toast.makeText(MessageListActivity.this,"已加载全部",Toast.LENGTH_SHORT).show();
                            }
                        }else{
                        List<Message> messageList = dataFilter(messages);
                            if (messageList.size()==0){
                                if (!action) {
                                    Toast.makeText(MessageListActivity.this, "已加载全部", Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                if (action) {
                                    dataList.clear();
                                    dataList.addAll(messageList);
                                } else {
                                    dataList.addAll(messageList);
                                }
                                // If fewer than 15 items are held after filtering, the next page
                                // is requested from the last item's createTime and appended. For
                                // example, a refresh returns 15 items, 4 of them deleted, leaving
                                // 11, so another page is fetched and added after them.
                                if (dataList.size() < 15) {
                                    //不足一页时继续加载下一页，追加到列表后面
                                    action = false;
                                    getMessage(dataList.get(dataList.size() - 1).getCreateTime());
                                }
                                // Hands the list to the adapter before notifying it, so the rows
                                // are redrawn from the updated list.
                                adapter.setData(dataList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 用Id判断哪些资讯是已读或已删除的
     * @param messages
     * @return
     */
    private List<Message> dataFilter(List<Message> messages){

        // Mutates the passed messages: setState(false) for ids in readList and setDeleted(true)
        // for ids in deletedList. It then returns a new list of only the items not deleted. Each
        // pass costs the page size times that id list's size.
        for (int j = 0; j < messages.size(); j++) {
            for (int i = 0; i < readList.size(); i++) {
                if (messages.get(j).getId() == readList.get(i)){
                    messages.get(j).setState(false);
                }
            }
        }

        for (int j = 0; j < messages.size(); j++) {
            for (int i = 0; i < deletedList.size(); i++) {
                if (messages.get(j).getId() == deletedList.get(i)){
                    messages.get(j).setDeleted(true);
                }
            }
        }

        List<Message> messageList = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            if (!messages.get(i).isDeleted()){
                messageList.add(messages.get(i));
            }
        }
        return messageList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Stores the read id first, so a later fetch marks the item once updateReadAndDeleted has
        // reloaded readList. setState(false) below updates the visible row right away.
        DataBaseUtil.addReadData(MessageListActivity.this,dataList.get(position).getId());
        updateReadAndDeleted();
        dataList.get(position).setState(false);
        adapter.notifyDataSetChanged();
        Intent intent = new Intent(MessageListActivity.this,MessageDetailActivity.class);
        Bundle bundle = new Bundle();
        // The Message itself travels in the bundle under "message" as a Serializable extra.
        bundle.putSerializable("message",dataList.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // position is final because the dialog's listener reads it later to index dataList.
        new AlertDialog.Builder(MessageListActivity.this).setMessage("确定删除本条消息")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(MessageListActivity.this,"已删除",Toast.LENGTH_SHORT).show();
                        // Stores the deleted id before removing the row, so dataFilter drops the
                        // item from later fetches once deletedList has been reloaded.
                        DataBaseUtil.addDeleteData(MessageListActivity.this,dataList.get(position).getId());
                        updateReadAndDeleted();
                        dataList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }).setCancelable(true).show();

        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }
}
