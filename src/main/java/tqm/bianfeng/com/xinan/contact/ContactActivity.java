/*
 * Lists the public phone entries from two string arrays that are paired by index. Tapping a row
 * opens the dialer with that number filled in, through ACTION_DIAL, which places no call itself.
 */
package tqm.bianfeng.com.xinan.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.R;

/**
 * 公众电话：点击拨号
 */
public class ContactActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        setToolbar((Toolbar) findViewById(R.id.toolbar), "公众电话", true, R.color.colorPrimary);
        String[] names = getResources().getStringArray(R.array.contact_names);
        // Declared final so the click listener can capture it. It needs at least as many entries
        // as names, or the loop runs past its end.
        final String[] numbers = getResources().getStringArray(R.array.contact_numbers);
        String[] rows = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            // Two spaces separate the name from the number, so a row reads like "name  number".
            rows[i] = names[i] + "  " + numbers[i];
        }
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight back to numbers because rows was built in the same
                // order.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + numbers[position])));
            }
        });
    }
}
