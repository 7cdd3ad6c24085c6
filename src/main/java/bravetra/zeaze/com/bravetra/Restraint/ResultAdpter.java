/*
 * Feeds the result grid: for a chosen attribute it scores every candidate attribute with
 * RestraintUtil.cul, orders the rows by the selected sort mode and shows up to four numbers per
 * row. The candidates are fixed at construction: numbers 1 to sAttrNum, followed by whatever
 * RestraintUtil.addDoubleAttr appends. setAttr rebuilds the rows and setState re-sorts them, while
 * the four setS flags change only which numbers are shown; every one of these ends with
 * notifyDataSetChanged. Until setAttr receives a non-zero value, the grid reports no items.
 */
package bravetra.zeaze.com.bravetra.Restraint;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;

public class ResultAdpter extends RecyclerView.Adapter<ResultAdpter.ViewHolder>{

    Context context;
    /**
     * Rows in display order, rebuilt by setAttr and reordered in place by sort.
     */
    List<AttrResult> attrResultList = new ArrayList<>();
    /**
     * Candidates scored against the chosen attribute; a row's E keeps its index here, which serves
     * as the default order and the tie-break.
     */
    List<Integer> attrList;
    String[] attr_name;
    /**
     * Chosen attribute, where 0 means none yet; values of 100 or more are split as attr / 100 and
     * attr % 100, so 305 becomes 3 and 5.
     */
    Integer attr = 0;
    /**
     * Sort mode index picked in the fragment's spinner; cmp handles 0 to 8.
     */
    int state = 0;
    /**
     * Visibility flags for the A, B, C and D values in that order; A and D start shown.
     */
    boolean s1 = true;
    boolean s2 = false;
    boolean s3 = false;
    boolean s4 = true;


    public ResultAdpter(Context context){
        this.context = context;
        // Read once and indexed by attribute number in onBindViewHolder.
        attr_name = context.getResources().getStringArray(R.array.attr_name);
        attrList = new ArrayList<>();
        for(int i=1;i<=RestraintUtil.sAttrNum;i++) {
            attrList.add(i);
        }
        RestraintUtil.addDoubleAttr(attrList,context);

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view  = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_result_item,viewGroup,false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        int attr_num = attrResultList.get(i).getAttr();
        Glide.with(context).load(context.getResources().getDrawable(RestraintUtil.getResourseID(attr_num))).into(viewHolder.imageView);
        // The name joins both parts of the number: 305 shows attr_name[3] + attr_name[5], and a
        // single attribute 5 shows attr_name[0] + attr_name[5], so the array needs an entry for
        // every number either part can take.
        viewHolder.attrName.setText(attr_name[attr_num / 100] + attr_name[attr_num % 100]);

        viewHolder.attrResult1.setText(""+attrResultList.get(i).getA());
        viewHolder.attrResult2.setText(""+attrResultList.get(i).getB());
        viewHolder.attrResult3.setText(""+attrResultList.get(i).getC());
        viewHolder.attrResult4.setText(""+attrResultList.get(i).getD());

        // Visibility is set both ways because ViewHolders are recycled and may still carry the
        // state from an earlier bind.
        if(!s1){
            viewHolder.attrResult1.setVisibility(View.GONE);
        }
        else{
            viewHolder.attrResult1.setVisibility(View.VISIBLE);
        }

        // B and C come from splitting the chosen attribute, so they stay hidden whenever it is
        // single (below 100), whatever s2 and s3 say.
        if(!s2 || attr < 100){
            viewHolder.attrResult2.setVisibility(View.GONE);
        }
        else{
            viewHolder.attrResult2.setVisibility(View.VISIBLE);
        }

        if(!s3  || attr < 100){
            viewHolder.attrResult3.setVisibility(View.GONE);
        }
        else{
            viewHolder.attrResult3.setVisibility(View.VISIBLE);
        }

        if(!s4){
            viewHolder.attrResult4.setVisibility(View.GONE);
        }
        else{
            viewHolder.attrResult4.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        // No rows exist before the first non-zero setAttr; after that each candidate has exactly
        // one row, so the count equals attrList.size().
        if(attr == 0)
            return 0;
        return attrList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView attrName;
        TextView attrResult1;
        TextView attrResult2;
        TextView attrResult3;
        TextView attrResult4;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.imageView);
            attrName = (TextView)itemView.findViewById(R.id.attr_name);
            attrResult1 = (TextView)itemView.findViewById(R.id.attr_result1);
            attrResult2 = (TextView)itemView.findViewById(R.id.attr_result2);
            attrResult3 = (TextView)itemView.findViewById(R.id.attr_result3);
            attrResult4 = (TextView)itemView.findViewById(R.id.attr_result4);
        }
    }

    public void setAttr(Integer attr) {

        // 0 is ignored, which leaves the previous attribute and rows in place.
        if(attr == 0)
            return;

        this.attr = attr;
        attrResultList.clear();
        for (int i = 0; i<attrList.size(); i++){
            AttrResult attrResult = new AttrResult();


            // A scores the whole chosen attribute against the candidate, and B and C score only
            // its first and second parts (for a single attribute B uses 0). D swaps the roles,
            // scoring the candidate against the chosen attribute.
            attrResult.setA(
                    RestraintUtil.cul(attr, attrList.get(i))
                     );
            attrResult.setB(
                    RestraintUtil.cul( attr / 100, attrList.get(i))
                     );
            attrResult.setC(
                    RestraintUtil.cul( attr % 100, attrList.get(i))
                     );
            attrResult.setD(RestraintUtil.cul(attrList.get(i),attr));
            // E records the candidate's position in attrList, which cmp uses as the default order
            // and tie-break.
            attrResult.setE(i);
            attrResult.setAttr(attrList.get(i));
            attrResultList.add(attrResult);
        }

        // Sorting before the refresh makes the grid show the rows in the current mode straight
        // away.
        sort();
        notifyDataSetChanged();
    }

    public void setState(int i){
        state = i;
        sort();
        notifyDataSetChanged();
    }

    /**
     * Selection sort: for each position it finds the row that cmp places before all remaining ones
     * and swaps it forward. For example, in state 1 with A values 1, 2, 2 at E 0, 1, 2, the first
     * pass picks E 1 (higher A, and the lower E wins the tie), the second picks E 2, giving the
     * order E 1, E 2, E 0.
     */
    private void sort(){
        for(int i=0;i<attrResultList.size();i++){
            int min = i;
            for (int j=i+1; j<attrResultList.size(); j++){
                if(!cmp(attrResultList.get(min),attrResultList.get(j))){
                    min = j;
                }
            }
            if(min != i){
                Collections.swap(attrResultList,i,min);
            }
        }
    }

    // true if x should be listed before y under the current sort state
    private boolean cmp(AttrResult x, AttrResult y){

            // Mode 0 keeps attrList order; modes 1 to 3 rank by A, B or C descending, modes 4 to 6
            // by the larger value of a pair, mode 7 by the largest of A, B and C, and mode 8 by D,
            // with ties always going to the lower E.
            if(state == 0){
                return x.getE() < y.getE();
            }
            else if(state == 1){
                if(x.getA() == y.getA())
                    return x.getE()<y.getE();
                return x.getA() > y.getA();
            }
            else if(state == 2){
                if(x.getB() == y.getB())
                    return x.getE()<y.getE();
                return x.getB() > y.getB();
            }
            else if(state == 3){
                if(x.getC() == y.getC())
                    return x.getE()<y.getE();
                return x.getC() > y.getC();
            }
            else if(state == 4){
                // For example, x with A 1 and B 4 scores 4 and comes before y with A 3 and B 2,
                // which scores 3.
                if(Math.max(x.getA(),x.getB()) == Math.max(y.getA(),y.getB()))
                    return x.getE()<y.getE();
                return Math.max(x.getA(),x.getB()) > Math.max(y.getA(),y.getB());
            }
            else if(state == 5){
                if(Math.max(x.getA(),x.getC()) == Math.max(y.getA(),y.getC()))
                    return x.getE()<y.getE();
                return Math.max(x.getA(),x.getC()) > Math.max(y.getA(),y.getC());
            }
            else if (state == 6){
                if(Math.max(x.getB(),x.getC()) == Math.max(y.getB(),y.getC()))
                    return x.getE()<y.getE();
                return Math.max(x.getB(),x.getC()) > Math.max(y.getB(),y.getC());
            }
            else if (state == 7){
                if(Math.max(x.getA(), Math.max(x.getB(),x.getC())) == Math.max(y.getA(), Math.max(y.getB(),y.getC())))
                    return x.getE()<y.getE();
                return Math.max(x.getA(), Math.max(x.getB(),x.getC())) > Math.max(y.getA(), Math.max(y.getB(),y.getC()));
            }
            else if(state == 8){
                if(x.getD() == y.getD())
                    return x.getE() < y.getE();
                return x.getD() > y.getD();
            }

            // For any other state every pair counts as already in order, so sort leaves the rows
            // unchanged.
            return true;

    }

    public int getState(){
        return state;
    }

    public boolean isS1() {
        return s1;
    }

    /**
     * The flag setters only refresh the rows, with no re-sort, since the flags affect visibility
     * alone.
     */
    public void setS1(boolean s1) {
        this.s1 = s1;
        notifyDataSetChanged();
    }

    public boolean isS2() {
        return s2;
    }

    public void setS2(boolean s2) {
        this.s2 = s2;
        notifyDataSetChanged();
    }

    public boolean isS3() {
        return s3;
    }

    public void setS3(boolean s3) {
        this.s3 = s3;
        notifyDataSetChanged();
    }

    public boolean isS4() {
        return s4;
    }

    public void setS4(boolean s4) {
        this.s4 = s4;
        notifyDataSetChanged();
    }
}
