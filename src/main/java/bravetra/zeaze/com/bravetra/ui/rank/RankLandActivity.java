/*
 * Shows the RankData list as a reorderable grid in landscape and supplies pictures to cells. The
 * grid's width, layout manager and adapter are created once, on the first global layout of the
 * RecyclerView. Long-press dragging moves items one position at a time inside the activity's list.
 * The adapter requests a picture through toGetPic; the activity then runs the system picker, crops
 * the result with UCrop and passes the file path to the stored callback. Pressing back always
 * returns RESULT_OK.
 */
package bravetra.zeaze.com.bravetra.ui.rank;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseLandActivity;
import bravetra.zeaze.com.bravetra.utils.FileUtil;
import bravetra.zeaze.com.bravetra.utils.UriUtil;

public class RankLandActivity extends BaseLandActivity implements GetPic.toGetPic {
    private List<RankData> list = new ArrayList<>();
    private Rankadapter rankadapter;
    private RecyclerView rv;
    private GridLayoutManager manager;
    private TextView tv;
    private GetPic.onGetPic onGetPic;
    /**
     * Separates the picker's result from UCrop.REQUEST_CROP in onActivityResult.
     */
    private static final int REQ_PIC = 434;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_land);
        init();
    }

    private int getSpanCount() {
        // Twice the maximum item span. For example, with columnForRank 2 there are 20 spans and
        // one item may take at most 10, so at least two items fit in a row.
        return Rank.columnForRank * 5 * 2;
    }

    private void init() {
        tv = findViewById(R.id.tv);
        rv = findViewById(R.id.rv);
        rv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once; otherwise every later layout
                // pass would build a new manager and adapter.
                rv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
                int widthPixels = getResources().getDisplayMetrics().heightPixels;
                // Width is screen height scaled by 1920/1080 minus 50; for example, a height of
                // 1080 gives 1920 - 50 = 1870 pixels.
                layoutParams.width = widthPixels * 1920 / 1080 - 50;
                rv.setLayoutParams(layoutParams);

                manager = new GridLayoutManager(RankLandActivity.this, getSpanCount());
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Uses the cell's scaleX as its span but never more than half the span
                        // count. For example, with columnForRank 2, a scaleX of 12 becomes 10.
                        return ((RankData) rankadapter.getList().get(position)).getScaleX() > Rank.columnForRank * 5 ? Rank.columnForRank * 5 : ((RankData) rankadapter.getList().get(position)).getScaleX();
                    }
                });
                StaggeredGridLayoutManager manager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                rv.setLayoutManager(manager);
                rankadapter = new Rankadapter(RankLandActivity.this, list, RankLandActivity.this, tv, 2, true);
                rv.setAdapter(rankadapter);
                rankadapter.tryToNotifyDataSetChanged();
                // The helper is attached only after the adapter exists, because its callbacks call
                // rankadapter.
                helper.attachToRecyclerView(rv);
            }
        });

    }

    /**
     * Built when the activity is constructed, but it has no effect until it is attached in the
     * layout listener.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // grids drag in all four directions, lists only up and down
            int status = 0;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                status = 1 | 2 | 4 | 8;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                status = 2 | 1;
            }
            // The swipe flags are 0, so swiping never starts and onSwiped stays empty.
            return makeMovementFlags(status, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            // Adjacent swaps shift the dragged item step by step while the others keep their
            // order. Moving from 1 to 4 swaps (1,2), (2,3) and (3,4), so old items 2 to 4 each
            // move up one place.
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(list, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(list, i, i - 1);
                }
            }

            rankadapter.notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // Shows the toast whenever a drag or swipe begins, not when the item is released.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                toast("可以开始拖动了");
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // After the drop, asks the adapter for a full refresh on top of the per-step
            // notifyItemMoved calls.
            rankadapter.tryToNotifyDataSetChanged();
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

    });

    /**
     * Picks and crops a local picture as Rank does; the cropped file's path goes to the cell.
     */
    @Override
    public void toGetPic(GetPic.onGetPic onGetPic) {
        // Keeps the callback for the later crop result; a second request before that result
        // replaces it.
        this.onGetPic = onGetPic;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQ_PIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == UCrop.RESULT_ERROR)
            toast("裁剪出错");
        // A crop error is not RESULT_OK either, so it stops here after the toast.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == REQ_PIC) {
            // A timestamp name under FileUtil.rootPath on external storage gives each crop its own
            // output file.
            File file = new File(Environment.getExternalStorageDirectory(), FileUtil.rootPath + "/" + System.currentTimeMillis() + ".jpg");
            // Crops the picked image to a 13:15 ratio, at most 260 by 300 pixels; the crop's
            // result comes back under UCrop.REQUEST_CROP.
            UCrop.of(data.getData(), Uri.fromFile(file))
                    .withAspectRatio(13, 15)
                    .withMaxResultSize(260, 300)
                    .start(this);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // Converts the crop's output Uri to a file and hands its absolute path to the callback
            // stored by toGetPic.
            onGetPic.onGetPic(UriUtil.uriToFile(UCrop.getOutput(data), this).getAbsolutePath());
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is returned on every back press.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
