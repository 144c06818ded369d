/*
 * Feeds a list of Message to a ListView, showing each row's title, creation time and an unread
 * marker. setData only swaps the list, so the caller must call notifyDataSetChanged for the rows
 * to refresh.
 */
package tqm.bianfeng.com.xinan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.pojo.Message;

/**
 * 消息列表：标题、时间，未读的显示标记
 */
public class MessageListAdapter extends BaseAdapter {
    private Context mContext;
    private List<Message> datas;

    public MessageListAdapter(Context context, List<Message> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public void setData(List<Message> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; a new one is inflated only when none is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.message_list_item, parent, false);
        }
        Message message = datas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(message.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(message.getCreateTime());
        // The marker is shown when isState() is true and is set on every bind, so a recycled row
        // never keeps the previous value; INVISIBLE keeps its space, so read and unread rows lay
        // out alike.
        convertView.findViewById(R.id.unread).setVisibility(message.isState() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
