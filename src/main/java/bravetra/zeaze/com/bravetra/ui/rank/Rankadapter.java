/*
 * Backs a RecyclerView with an editable ranking board made of RankData cells. Each cell is drawn
 * as plain text, as an image with up to two caption lines and a corner label, or as a "..."
 * placeholder. Both constructors refill an empty list from the "rankCache" SharedPreferences
 * entry. Each change made through the tryToNotify methods or saveDataToCache writes the list and
 * the passed-in TextView's text back under "rankCache" and "rankTvCache". A tap either toggles
 * highlight (demo mode), posts the matching pet's id on RxBus (pet mode), or opens an edit menu
 * whose dialogs change the tapped cell, then refresh and persist. The static flags and column
 * count on Rank are read at bind time, so changing them shows on the next rebind.
 */
package bravetra.zeaze.com.bravetra.ui.rank;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.base.glideImageLoaderOfPet.WTransform;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.db.BaseDb;
import bravetra.zeaze.com.bravetra.db.db;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.PetPic;
import bravetra.zeaze.com.bravetra.ui.skill.skillData.Skill;

public class Rankadapter extends RecyclerView.Adapter<Rankadapter.ViewHolder> {
	private Context context;
	private final List<RankData> list;

	/**
	 * When false, every binding sets a null click listener, so the board cannot be edited or
	 * tapped.
	 */
	private boolean canClick = true;

	/**
	 * Stays 0 until onCreateViewHolder runs. While it is 0, onBindViewHolder leaves the inflated
	 * row height untouched.
	 */
	private int parentWidth;
	/**
	 * Final divisor applied to each computed row height. The default of 1 leaves heights
	 * unchanged.
	 */
	private int extraScale = 1;

	/**
	 * Shared by setScale, selectTR and selectSeerPic. It holds whichever of their dialogs was
	 * created last, and their confirm buttons dismiss it.
	 */
	AlertDialog dialog;
	/**
	 * The edit menu built by editItem. Each menu option dismisses it after running its action.
	 */
	private AlertDialog alertDialog;
	private GetPic.toGetPic toGetPic;
	private SharedPreferences pref;
	private SharedPreferences.Editor edit;
	/**
	 * Its text is persisted as "rankTvCache" alongside the list. Its focus is cleared on every
	 * item tap.
	 */
	private TextView tv;

	/**
	 * If the list is empty and no cache exists, it is seeded with a type-0 text cell and a default
	 * RankData. Otherwise the cached JSON array is parsed into it and the text field is restored.
	 * The caller's list object itself is kept, so later edits show up in the caller's reference.
	 */
	public Rankadapter(Context context, List<RankData> list, GetPic.toGetPic toGetPic, EditText tv){
		pref = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE);
		edit = pref.edit();
		if(list.size()==0){
			list.clear();
			String rankCache = pref.getString("rankCache", "");
			if(rankCache.equals("")){
				RankData rankData = new RankData();
				rankData.setType(0);
				list.add(rankData);
				list.add(new RankData());
			}else{
				list.addAll(JSON.parseArray(rankCache,RankData.class));
				tv.setText(pref.getString("rankTvCache",""));
			}
		}
		this.context = context;
		this.list = list;
		this.tv = tv;
		this.toGetPic = toGetPic;
	}

	/**
	 * Returns the live backing list, so callers that modify it must also notify and save through
	 * this adapter.
	 */
	public List<RankData> getList() {
		return list;
	}

	/**
	 * Restores the same way as the EditText constructor, but accepts any TextView. It also sets
	 * the height divisor and clickability before anything is bound.
	 */
	public Rankadapter(Context context, List<RankData> list, GetPic.toGetPic toGetPic, TextView tv, int extraScale,boolean canClick){
		this.extraScale = extraScale;
		this.canClick = canClick;
		pref = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE);
		edit = pref.edit();
		if(list.size()==0){
			list.clear();
			String rankCache = pref.getString("rankCache", "");
			if(rankCache.equals("")){
				RankData rankData = new RankData();
				rankData.setType(0);
				list.add(rankData);
				list.add(new RankData());
			}else{
				list.addAll(JSON.parseArray(rankCache,RankData.class));
				tv.setText(pref.getString("rankTvCache",""));
			}
		}
		this.context = context;
		this.list = list;
		this.tv = tv;
		this.toGetPic = toGetPic;
	}

	/**
	 * Joins the names of image cells with "-", skipping images for which PetUtil finds no name.
	 * For example, image cells named "X", unnamed and "Y" give "X-Y"; a board with no named images
	 * gives "".
	 */
	public String getRecordingData() {
		String r = "";
		for (RankData data : list) {
			if (data.getType() == 1) {
				String petName = PetUtil.getNameByPicUrl(data.getIv());
				if (!petName.equals("")) {
					if (r.equals("")) {
						r += petName;
					} else {
						r += "-" + petName;
					}
				}
			}
		}
		return r;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rank, parent, false);
		// Recorded at every inflation so row heights follow the current RecyclerView width.
		parentWidth = parent.getWidth();
		return new ViewHolder(view);
	}

	/**
	 * tv shows text-cell content, tv2 and tv3 show the two optional caption lines under an image,
	 * and tr is the corner label.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder{
		public ImageView iv;
		public TextView tv,tr;
		public TextView tv2,tv3;//精灵解析
		public View root;//用来显示高亮
		public ImageView bg;
		public ViewHolder(View view){
			super(view);
			tv2 = view.findViewById(R.id.tv2);
			tv3 = view.findViewById(R.id.tv3);
			tv = view.findViewById(R.id.tv);
			iv = view.findViewById(R.id.iv);
			bg = view.findViewById(R.id.bg);
			tr = view.findViewById(R.id.tr);
			root = view.findViewById(R.id.root);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, final int i) {

		// All of this is integer arithmetic, truncating after each division. With width 1080, 3
		// columns and both captions off: 1080*17*5*125/6/13/3/155 = 316 pixels. Then scaleY 7
		// gives 316*7/5 = 442.
		if(parentWidth>0){
			View v = holder.root;
			ViewGroup.LayoutParams params = v.getLayoutParams();
			//这里算出来一个item的像素高度，以适应用户调整列数。
			if(Rank.rankPicExtra&&Rank.rankPicExtra2){
				// Both captions on uses factor 185, and both off uses 125. Exactly one on leaves
				// the factor out, which matches multiplying by 155 and dividing by 155.
				params.height = parentWidth*17*5*185/6/13/Rank.columnForRank/155;
			}else if(!Rank.rankPicExtra&&!Rank.rankPicExtra2){
				params.height = parentWidth*17*5*125/6/13/Rank.columnForRank/155;
			}else{
				params.height = parentWidth*17*5/6/13/Rank.columnForRank;
			}
			// scaleY is capped at five times the column count. It is then divided by 5, so a scale
			// of 5 keeps the base height.
			if(list.get(i).getScaleY()>Rank.columnForRank*5){
				params.height *= Rank.columnForRank*5;
			}else{
				params.height *= list.get(i).getScaleY();
			}
			params.height /= 5;
			params.height /= extraScale;
			v.setLayoutParams(params);
		}

		// A type -1 cell is a "..." placeholder. Tapping it turns it into a text cell and appends
		// a fresh RankData at the end, then saves.
		if(list.get(i).getType() == -1){
			holder.iv.setVisibility(View.INVISIBLE);
			holder.tv2.setVisibility(View.INVISIBLE);
			holder.tv3.setVisibility(View.INVISIBLE);
			holder.bg.setVisibility(View.INVISIBLE);

			holder.tv.setVisibility(View.VISIBLE);
			holder.tv.setText("...");
			if(canClick){
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						list.get(i).setType(0);
						list.add(new RankData());
						tryToNotifyDataSetChanged();
					}
				});
			}else{
				// Recycled holders keep their previous listener unless it is cleared here.
				holder.itemView.setOnClickListener(null);
			}

			holder.tr.setVisibility(View.GONE);
		}else{
			if(list.get(i).getType() == 0){
				holder.iv.setVisibility(View.INVISIBLE);
				holder.tv2.setVisibility(View.INVISIBLE);
				holder.tv3.setVisibility(View.INVISIBLE);
				holder.bg.setVisibility(View.INVISIBLE);

				holder.tv.setVisibility(View.VISIBLE);
				holder.tv.setText(list.get(i).getTv());

			}else if(list.get(i).getType() == 1){

				// For an image cell, INVISIBLE keeps a caption's space when its text is empty.
				// GONE drops the space when that caption row is switched off, which matches the
				// height factors above.
				holder.iv.setVisibility(View.VISIBLE);
				holder.bg.setVisibility(View.VISIBLE);
				holder.tv.setVisibility(View.INVISIBLE);
				if(Rank.rankPicExtra){
					if(list.get(i).getTv()!=null&&!list.get(i).getTv().equals("")){
						holder.tv2.setVisibility(View.VISIBLE);
						holder.tv2.setText(list.get(i).getTv());
					}else{
						holder.tv2.setVisibility(View.INVISIBLE);
					}
				}else{
					holder.tv2.setVisibility(View.GONE);
				}
				if(Rank.rankPicExtra2){
					if(list.get(i).getTv2()!=null&&!list.get(i).getTv2().equals("")){
						holder.tv3.setVisibility(View.VISIBLE);
						holder.tv3.setText(list.get(i).getTv2());
					}else{
						holder.tv3.setVisibility(View.INVISIBLE);
					}
				}else{
					holder.tv3.setVisibility(View.GONE);
				}
				// Only URLs containing "patchwiki" get the WTransform bitmap transform.
				if (list.get(i).getIv().contains("patchwiki")) {
					Glide.with(context).load(list.get(i).getIv()).apply(RequestOptions.bitmapTransform(WTransform.wTransform)).into(holder.iv);
				} else {
					Glide.with(context).load(list.get(i).getIv()).into(holder.iv);
				}

				// Rotation is always reset, because a recycled ImageView keeps the rotation of the
				// cell it showed before.
				if(list.get(i).isImageFlip()){
					holder.iv.setRotationY(180f);
				}else{
					holder.iv.setRotationY(0f);
				}
			}
			if(list.get(i).getTr().equals("")){
				holder.tr.setVisibility(View.GONE);
			}else{
				holder.tr.setVisibility(View.VISIBLE);
				holder.tr.setText(list.get(i).getTr());
				// Color.parseColor throws IllegalArgumentException if the stored color string is
				// not a valid color.
				holder.tr.setTextColor(Color.parseColor(list.get(i).getTrColorString()));
			}

			if(canClick){
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//in case clicking on tv(EditText)
						tv.clearFocus();
						// The highlight flag is mirrored into the root view's tag, the root is
						// posted on RxBus with code 2, and the board is saved.
						if(Rank.demoMode){
							list.get(i).setHighlight(!list.get(i).isHighlight());
							if(list.get(i).isHighlight()){
								holder.root.setTag("Highlight");
							}else{
								holder.root.setTag(null);
							}
							//通知高亮状态变化
							RxBus.getDefault().postWithCode(2,holder.root);
							saveDataToCache();
						}else{
							// Searches the pet picture list for a URL equal to this image. It
							// looks the pet up by skin name when one is set, otherwise by name.
							// found becomes true even if no Pet is returned, so the toast appears
							// only for non-image cells or unmatched URLs.
							if(Rank.petMode){
								boolean found = false;
								if(list.get(i).getType()==1){
									for (PetPic petPic : PetUtil.getPetPicList()) {
										if(petPic.getUrl().equals(list.get(i).getIv())){
											Pet pet;
											if(TextUtils.isEmpty(petPic.getSkin())){
												pet = PetUtil.getPetByName(petPic.getName());
											}else{
												pet = PetUtil.getPetByName(petPic.getSkin());
											}
											if(pet!=null){
												// Integer.parseInt throws NumberFormatException if
												// the pet id is not numeric.
												RxBus.getDefault().postWithCode(71,Integer.parseInt(pet.getId()));
											}
											found = true;
											break;
										}
									}
								}
								if(!found){
									BaseDb.toast("没有对应精灵来显示图鉴",context);
								}
							}else{
								editItem(i);
							}
						}

					}
				});
			}else{
				holder.itemView.setOnClickListener(null);
			}

		}
		// Runs for every cell type on each bind, so a recycled root never keeps a stale
		// "Highlight" tag before it is posted.
		if(list.get(i).isHighlight()){
			holder.root.setTag("Highlight");
		}else{
			holder.root.setTag(null);
		}
		//通知高亮状态变化
		RxBus.getDefault().postWithCode(2,holder.root);
	}

	/**
	 * Builds a twelve-option menu whose actions all target position i. alertDialog is assigned
	 * before show(), so it is set by the time any option is clicked.
	 */
	private void editItem(final int i) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = LayoutInflater.from(context).inflate(R.layout.rank_item_add,null);
		view.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectText(i);
				alertDialog.dismiss();
			}
		});
		view.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectPic(i);
				alertDialog.dismiss();
			}
		});
		view.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectSeerPic(i);
				alertDialog.dismiss();
			}
		});
		view.findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectDelete(i);
				alertDialog.dismiss();
			}
		});
		view.findViewById(R.id.tv5).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectExplainText(i,1);
				alertDialog.dismiss();
			}
		});
		view.findViewById(R.id.tv6).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Inserts an empty text cell directly after the edited cell.
				RankData rankData = new RankData();
				rankData.setType(0);
				list.add(i+1,rankData);
				tryToNotifyDataSetChanged();
				alertDialog.dismiss();
			}
		});
		view.findViewById(R.id.tv7).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTR(i);
				alertDialog.dismiss();
			}
		});
		view.findViewById(R.id.tv8).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				flip(i);
				alertDialog.dismiss();
			}
		});
		view.findViewById(R.id.tv9).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectExplainText(i,2);
				alertDialog.dismiss();
			}
		});
		view.findViewById(R.id.tv10).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setScale(i);
				alertDialog.dismiss();
			}
		});
		view.findViewById(R.id.tv11).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				copyItem(i);
				alertDialog.dismiss();
			}
		});
		view.findViewById(R.id.tv12).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				list.get(i).setHighlight(!list.get(i).isHighlight());
				tryToNotifyItemChanged(i);
				alertDialog.dismiss();
			}
		});
		builder.setView(view);
		alertDialog = builder.create();
		alertDialog.show();
	}

	private void flip(int i) {
		list.get(i).setImageFlip(!list.get(i).isImageFlip());
		tryToNotifyItemChanged(i);
	}

	/**
	 * A JSON round trip produces an independent copy. Inserting it at i pushes the original to
	 * i+1.
	 */
	private void copyItem(int i) {
		list.add(i,JSON.parseObject(JSON.toJSONString(list.get(i)),RankData.class));
		tryToNotifyDataSetChanged();
	}

	private void setScale(final int i) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = LayoutInflater.from(context).inflate(R.layout.rank_scale, null);
		RadioGroup radioGroup = view.findViewById(R.id.rg);
		// A one-element array lets the listener change the value. If nothing is picked, the scale
		// is 7.
		final int[] scale = {7};
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == R.id.rb1){
					scale[0] = 5;
				}else if(checkedId == R.id.rb2){
					scale[0] = 6;
				}else if(checkedId == R.id.rb3){
					scale[0] = 7;
				}else if(checkedId == R.id.rb4){
					scale[0] = 8;
				}else if(checkedId == R.id.rb5){
					scale[0] = 9;
				}
			}
		});
		view.findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both axes are stored, but only scaleY feeds the row-height formula in this
				// adapter.
				list.get(i).setScaleX(scale[0]);
				list.get(i).setScaleY(scale[0]);
				tryToNotifyDataSetChanged();
				if(dialog!=null){
					dialog.dismiss();
				}
			}
		});
		builder.setView(view);

		dialog = builder.create();
		dialog.show();
	}

	private void selectTR(int i) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = LayoutInflater.from(context).inflate(R.layout.rank_tr, null);
		final EditText et = view.findViewById(R.id.et);
		RadioGroup radioGroup = view.findViewById(R.id.rg);
		// The label text is prefilled from the cell, but the color always starts at rankRed unless
		// another button is picked.
		final int[] resColor = {R.color.rankRed};
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == R.id.rb1){
					resColor[0] = R.color.rankRed;
				}else if(checkedId == R.id.rb2){
					resColor[0] = R.color.rankGreen;
				}else if(checkedId == R.id.rb3){
					resColor[0] = R.color.rankBlue;
				}else if(checkedId == R.id.rb4){
					resColor[0] = R.color.rankPurple;
				}else if(checkedId == R.id.rb5){
					resColor[0] = R.color.rankYellow;
				}
			}
		});
		et.setText(list.get(i).getTr());
		view.findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				list.get(i).setTr(et.getText().toString());
				// A color resource id is stored here, while binding reads getTrColorString.
				list.get(i).setTrColor(resColor[0]);
				tryToNotifyDataSetChanged();
				if(dialog!=null){
					dialog.dismiss();
				}
			}
		});
		builder.setView(view);

		dialog = builder.create();
		dialog.show();
	}

	private void selectSeerPic(final int i) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = LayoutInflater.from(context).inflate(R.layout.rank_laopo_get, null);
		final EditText et = view.findViewById(R.id.et);
		view.findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty result means the typed name is unknown. In that case a toast is shown
				// and the dialog stays open for another try.
				String url = PetUtil.getPicByName(et.getText().toString());
				if(!TextUtils.isEmpty(url)){

					//统计
					db.Statistics(et.getText().toString());

					list.get(i).setType(1);
					list.get(i).setIv(url);

					addItemAtLast(i);

					if(dialog!=null){
						dialog.dismiss();
					}
				}else{
					Toast.makeText(context, "数据库不存在该精灵，有问题请反馈", Toast.LENGTH_SHORT).show();
				}
			}
		});
		builder.setView(view);

		dialog = builder.create();
		dialog.show();

	}

	/**
	 * The picture arrives through a callback, possibly later. The position i captured when the
	 * menu opened is the one changed.
	 */
	private void selectPic(final int i) {
		toGetPic.toGetPic(new GetPic.onGetPic() {
			@Override
			public void onGetPic(String path) {
				list.get(i).setType(1);
				list.get(i).setIv(path);

				addItemAtLast(i);
			}
		});
	}

	private void selectDelete(int i) {
		list.remove(i);
		tryToNotifyDataSetChanged();
	}

	private void selectText(final int i) {
		View view = LayoutInflater.from(context).inflate(R.layout.rank_edit, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final EditText et = view.findViewById(R.id.tv);
		// Cancel does nothing, and setCancelable(false) blocks dismissal by tapping outside.
		// Confirming makes the cell a text cell but leaves its image URL stored.
		et.setText(list.get(i).getTv());
		builder.setView(view)
				.setNeutralButton("取消",null)
				.setPositiveButton("确定", (dialog, which) -> {
					list.get(i).setType(0);
					list.get(i).setTv(et.getText().toString());
					addItemAtLast(i);
				}).setCancelable(false).show();

	}

	/**
	 * kind 1 edits the first caption (getTv) and kind 2 the second (getTv2). The cell becomes an
	 * image cell only if it already has an image URL, so on a text cell kind 1 edits the displayed
	 * text.
	 */
	private void selectExplainText(final int i,final int kind) {
		View view = LayoutInflater.from(context).inflate(R.layout.rank_edit, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final EditText et = view.findViewById(R.id.tv);
		if(kind==1){
			et.setText(list.get(i).getTv());
		}else if (kind==2) {
			et.setText(list.get(i).getTv2());
		}

		builder.setView(view)
				.setNeutralButton("取消",null)
				.setPositiveButton("确定",  (dialog, which) -> {
					if(!TextUtils.isEmpty(list.get(i).getIv())){
						list.get(i).setType(1);
					}
					if(kind==1){
						list.get(i).setTv(et.getText().toString());
					}else if(kind==2){
						list.get(i).setTv2(et.getText().toString());
					}
					addItemAtLast(i);
				}).setCancelable(false).show();
	}

	private void addItemAtLast(int i) {
		// Example: in a 4-item list, editing index 2 inserts an empty text cell at 3 and the
		// former last item moves to 4. Editing any other index only refreshes and saves.
		if(i==list.size()-2){
			//编辑的是倒数第二个，就在它后面插入一个空的文字项
			RankData rankData = new RankData();
			rankData.setType(0);
			list.add(i+1,rankData);
		}
		tryToNotifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public void addPicAtLast(String url) {
		if(list == null){
			Toast.makeText(context, "插入出错", Toast.LENGTH_SHORT).show();
			return;
		}
		// Throws NullPointerException if url is null.
		if(url.equals("")){
			Toast.makeText(context, "没图片你插入个吉尔", Toast.LENGTH_SHORT).show();
			return;
		}

		RankData rankData = new RankData();
		rankData.setType(1);
		rankData.setIv(url);
		// Inserts just before the last item, which stays at the end.
		list.add(list.size()-1,rankData);
		tryToNotifyDataSetChanged();

		Toast.makeText(context, "插入成功", Toast.LENGTH_SHORT).show();
	}

	public void addSkillAtLast(Skill skill) {
		if(list == null){
			Toast.makeText(context, "插入出错", Toast.LENGTH_SHORT).show();
			return;
		}
		//插入技能，分成名称信息和介绍两个文字项
		String name = skill.getName()+"\n";
		// Passive (5) and type 4 skills get no element name. Types 1, 2 and 5 map to their labels,
		// and everything else is labelled as a status move.
		if(!skill.getAtkType().equals("4")&&!skill.getAtkType().equals("5")){
			name+= ElemUtil.getSimpleName(skill.getElemType());
		}
		name+= (skill.getAtkType().equals("1")?"物攻":skill.getAtkType().equals("2")?"特攻":skill.getAtkType().equals("5")?"被动":"属性")+"\n";
		// Example: name "A", type "1", power 80, PP 20 gives "A\n" + element + "物攻\n80威力\n20PP".
		name+= skill.getSkillPower()+"威力";
		name+= "\n"+skill.getMaxPP()+"PP";

		RankData nameRankData = new RankData();
		nameRankData.setType(0);
		nameRankData.setTv(name);
		list.add(list.size()-1,nameRankData);

		String intro = "";
		//必中技能的介绍里没写必中时补上
		if(skill.getMustHit().equals("1")&&!skill.getIntro().contains("必中")){
			intro += "必中，";
		}
		intro += skill.getIntro();

		RankData introRankData = new RankData();
		introRankData.setType(0);
		introRankData.setTv(intro);
		// The intro cell is added after the name cell, and both go just before the last item.
		list.add(list.size()-1,introRankData);

		tryToNotifyDataSetChanged();
		Toast.makeText(context, "插入成功", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Each of these notify helpers saves before notifying, so the cache always matches what is
	 * about to be drawn.
	 */
	public void tryToNotifyDataSetChanged() {
		saveDataToCache();
		notifyDataSetChanged();
	}

	public void tryToNotifyItemChanged(int i) {
		saveDataToCache();
		notifyItemChanged(i);
	}

	public void tryToNotifyItemMoved(int i, int to) {
		saveDataToCache();
		notifyItemMoved(i,to);
	}

	public void saveDataToCache() {
		if(list==null){
			return;
		}
		// apply() writes asynchronously. The serialized list includes every cell, placeholders and
		// highlight flags included.
		edit.putString("rankCache", JSON.toJSONString(list));
		if (tv!= null){
			edit.putString("rankTvCache", tv.getText().toString());
		}
		edit.apply();
	}
}
