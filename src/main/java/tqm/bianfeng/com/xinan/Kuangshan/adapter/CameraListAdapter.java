/*
 * Feeds a ListView with one row per camera, showing only the camera's name. The adapter holds the
 * list it was given, reports its size and items by position, and fills each row from the camera at
 * that position.
 */
package tqm.bianfeng.com.xinan.Kuangshan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.pojo.Camera;

//监控列表：摄像头名称
public class CameraListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list is stored as is. A null list would fail at the first getCount.
     */
    private List<Camera> datas;

    public CameraListAdapter(Context context, List<Camera> lists) {
        this.mContext = context;
        this.datas = lists;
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
        // The row id is simply the position, so ids change when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and inflation happens only when the ListView has none to
        // offer. The name is set on every call, so a reused row never shows an old camera.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.camera_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.camera_name)).setText(datas.get(position).getName());
        return convertView;
    }
}
