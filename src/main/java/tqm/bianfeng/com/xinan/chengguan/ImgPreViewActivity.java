/*
 * Shows the pictures whose addresses arrive in the "imageUrl" extra, one per ViewPager page, with
 * an "n/total" counter above them. The pager adapter creates an ImageView for each page on demand
 * and removes it when the pager discards it. Tapping any picture closes the activity.
 */
package tqm.bianfeng.com.xinan.chengguan;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.R;

/**
 * 事件图片预览：左右滑动查看 "imageUrl" 中的图片，点击图片关闭
 */
public class ImgPreViewActivity extends BaseActivity {

    private List<String> imageUrls;
    private TextView indexTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_pre_view);
        // The caller must put a string ArrayList under "imageUrl". The adapter and the counter
        // read it without a null check.
        imageUrls = getIntent().getStringArrayListExtra("imageUrl");
        indexTxt = (TextView) findViewById(R.id.img_index_txt);
        ViewPager pager = (ViewPager) findViewById(R.id.img_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImgPreViewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // loadImgToView, inherited from BaseActivity, fills the view from the address.
                loadImgToView(imageUrls.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexTxt.setText((position + 1) + "/" + imageUrls.size());
            }
        });
        // Set by hand because onPageSelected does not fire for the page shown first. With 3
        // images, swiping to the second shows "2/3".
        indexTxt.setText("1/" + imageUrls.size());
    }
}
