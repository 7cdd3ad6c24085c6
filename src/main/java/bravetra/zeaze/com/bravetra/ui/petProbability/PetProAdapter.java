/*
 * Lists one cell per catchable entry from SeerUtil.getPvePlanetValues(), showing each planet's
 * name and the text PetUtil.getPetProbability builds for that entry. Data is loaded only when
 * setUrls is called. Binding reads the shared list and posts each row's bg view on RxBus code 5.
 */
package bravetra.zeaze.com.bravetra.ui.petProbability;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.base.seerUtil.SeerUtil;
import bravetra.zeaze.com.bravetra.base.seerUtil.bean.PvePlanetValue;

public class PetProAdapter extends RecyclerView.Adapter<PetProAdapter.ViewHolder> {
    /**
     * Static, so every PetProAdapter instance shares one list: constructing a new adapter empties
     * it, and setUrls replaces it for all of them.
     */
    private static List<PvePlanetValue> proDataList = new ArrayList<>();
    private final Context mcontext;

    public List<PvePlanetValue> getProDataList() {
        // Returns the shared list itself, not a copy.
        return proDataList;
    }

    public void setUrls(){
        // Keeps only entries whose getCanCatch() equals the string "1"; calling equals on the
        // literal gives false, not an exception, for a null value.
        proDataList= SeerUtil.getPvePlanetValues().stream().filter(pvePlanetValue -> "1".equals(pvePlanetValue.getCanCatch())).collect(Collectors.toList());
        // Only this instance is notified, though the list is shared.
        notifyDataSetChanged();
    }

    public PetProAdapter(Context mcontext){
        this.mcontext=mcontext;
        proDataList = new ArrayList<>();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv1;
        public TextView tv2;
        public View bg;

        public ViewHolder(View view) {
            super(view);
            tv1=view.findViewById(R.id.tv1);
            tv2=view.findViewById(R.id.tv2);
            bg=view.findViewById(R.id.bg);
        }
    }

    @Override
    public PetProAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_petpro, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull PetProAdapter.ViewHolder holder, int position) {
        holder.tv1.setText(proDataList.get(position).getPlanet_name());
        holder.tv2.setText(PetUtil.getPetProbability(proDataList.get(position)));

        RxBus.getDefault().postWithCode(5,holder.bg);
    }

    @Override
    public int getItemCount() {
        return proDataList==null?0:proDataList.size();
    }

}
