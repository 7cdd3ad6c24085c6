/*
 * Lists attribute codes in a RecyclerView and turns a tap into RxBus events, picked by the current
 * type. In type 0 a positive code goes straight to selectAttr, while -1 and -2 open dialogs built
 * by initCuston and initCmpare. Those dialogs' spinners write into the attr_custon and
 * attr_compare fields, and their OK buttons pack the fields into one int for selectAttr.
 * selectAttr sorts the packed value by size, posts a display name and the number, and always posts
 * code 10. The spinner fields live on the adapter, so a reopened dialog starts at the last choice
 * made.
 */
package bravetra.zeaze.com.bravetra.ui.restraint;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;

public class AttrsAdapter extends RecyclerView.Adapter<AttrsAdapter.ViewHolder> {
    /**
     * list is the caller's list, kept by reference and used for binding; oriList is a separate
     * copy of its elements taken at construction.
     */
    private final List<Integer> list, oriList;
    private final Context context;
    /**
     * Spinner choices kept across dialogs: custon1/2 and compare1/3 are 1-based indexes into
     * attr_name2, compare2/4 are 0-based indexes into attr_name3. The defaults preselect the pair
     * 21 and 1, and the comparison 1/0 against 2/0.
     */
    private int attr_custon1 = 21, attr_custon2 = 1, attr_compare1 = 1, attr_compare2 = 0;
    private int attr_compare3 = 2, attr_compare4 = 0;
    private final String[] attr_name2, attr_name3;
    /**
     * Holds the most recently shown dialog so the OK handlers can dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Picks what a tap does: 0 selects or opens dialogs, 1 posts code 21, 2 posts code 47, and any
     * other value posts nothing.
     */
    private int type = 0;

    public AttrsAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
        oriList = new ArrayList<>();
        oriList.addAll(list);
        final Resources resources = context.getResources();
        attr_name2 = resources.getStringArray(R.array.attr_name2);
        attr_name3 = resources.getStringArray(R.array.attr_name3);
    }

    /**
     * type is read when an item is clicked, not when it is bound; notifyDataSetChanged redraws
     * every row.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    @Override
    public AttrsAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new AttrsAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.restraint_select_attr, parent, false));
    }

    @Override
    public void onBindViewHolder(final AttrsAdapter.ViewHolder holder, final int position) {
        // Captured as final so each row's listener keeps its own code, even after the holder is
        // rebound.
        final int attr_num = list.get(position);
        holder.textView.setText(ElemUtil.getAttrName(attr_num));
        ElemUtil.loadElemIcon(context, holder.imageView, attr_num);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // items -9 and -10 do nothing when clicked
                if (attr_num == -9) {

                } else if (attr_num == -10) {

                } else if (type == 0) {
                    // In type 0, the code 0 and negatives other than -1, -2 and -3 fall through
                    // with no action.
                    if (attr_num > 0) {
                        selectAttr(attr_num);
                    } else if (attr_num == -1) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        final View view = LayoutInflater.from(context).inflate(R.layout.attr_custom, null);
                        initCuston(view);
                        builder.setView(view);
                        alertDialog = builder.create();
                        alertDialog.show();
                    } else if (attr_num == -2) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        final View view = LayoutInflater.from(context).inflate(R.layout.attr_compare, null);
                        initCmpare(view);
                        builder.setView(view);
                        alertDialog = builder.create();
                        alertDialog.show();
                    } else if (attr_num == -3) {
                        // Posts code 7 with an empty string as payload.
                        RxBus.getDefault().postWithCode(7, "");
                    }
                } else if (type == 1) {
                    RxBus.getDefault().postWithCode(21, attr_num);
                } else if (type == 2) {
                    RxBus.getDefault().postWithCode(47, attr_num);
                }
            }
        });
    }

    /**
     * Builds the dual-attribute dialog: two spinners over attr_name2 store position + 1 into
     * attr_custon1 and attr_custon2, and OK packs them into one code.
     */
    private void initCuston(View view) {
        final Spinner spinner1 = view.findViewById(R.id.attr1);
        final Spinner spinner2 = view.findViewById(R.id.attr2);
        final TextView textView = view.findViewById(R.id.ok);
        final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context, R.layout.common_spinner_item, attr_name2);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(spinnerAdapter);
        // Stored values are 1-based, so 1 is subtracted to get the spinner position; the default
        // 21 selects position 20.
        spinner1.setSelection(attr_custon1 - 1, true);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                attr_custon1 = position + 1;
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
            }
        });
        final ArrayAdapter<String> spinnerAdapter2 = new ArrayAdapter<>(context, R.layout.common_spinner_item, attr_name2);
        spinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(spinnerAdapter2);
        spinner2.setSelection(attr_custon2 - 1, true);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                attr_custon2 = position + 1;
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Picking the same attribute twice shows a toast and leaves the dialog open. With
                // the defaults 21 and 1 the code is 21 * 100 + 1 = 2101, which is below 10000, so
                // selectAttr posts it the same way as a single attribute.
                if (attr_custon1 != attr_custon2) {
                    // dual attribute encoded as first * 100 + second
                    selectAttr(1 * attr_custon1 * 100 + attr_custon2);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(context, "请选择2个不同的属性", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the comparison dialog: spinners 1 and 3 choose 1-based entries of attr_name2, and
     * spinners 2 and 4 choose 0-based entries of attr_name3. Each side is packed as attribute *
     * 100 + qualifier.
     */
    private void initCmpare(View view) {
        final Spinner spinner1 = view.findViewById(R.id.attr1);
        final Spinner spinner2 = view.findViewById(R.id.attr2);
        final Spinner spinner3 = view.findViewById(R.id.attr3);
        final Spinner spinner4 = view.findViewById(R.id.attr4);
        final TextView textView = view.findViewById(R.id.ok);

        final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context, R.layout.common_spinner_item, attr_name2);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(spinnerAdapter);
        spinner1.setSelection(attr_compare1 - 1, true);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                attr_compare1 = position + 1;
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
            }
        });
        final ArrayAdapter<String> spinnerAdapter2 = new ArrayAdapter<>(context, R.layout.common_spinner_item, attr_name3);
        spinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(spinnerAdapter2);
        // attr_compare2 is stored as the raw position, so no offset is applied here, unlike
        // spinner1.
        spinner2.setSelection(attr_compare2, true);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                attr_compare2 = position;
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
            }
        });
        final ArrayAdapter<String> spinnerAdapter3 = new ArrayAdapter<>(context, R.layout.common_spinner_item, attr_name2);
        spinnerAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner3.setAdapter(spinnerAdapter3);
        spinner3.setSelection(attr_compare3 - 1, true);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                attr_compare3 = position + 1;
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
            }
        });
        final ArrayAdapter<String> spinnerAdapter4 = new ArrayAdapter<>(context, R.layout.common_spinner_item, attr_name3);
        spinnerAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner4.setAdapter(spinnerAdapter4);
        spinner4.setSelection(attr_compare4, true);
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                attr_compare4 = position;
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Worked example with the defaults: num1 = 1 * 100 + 0 = 100 and num2 = 2 * 100 +
                // 0 = 200, so the packed value is 100 * 100000 + 200 = 10000200. num2 must stay
                // below 100000 for selectAttr to split it back, and num1 below 21475 for the
                // product to fit in an int.
                int num1 = 1 * attr_compare1 * 100 + attr_compare2;
                int num2 = 1 * attr_compare3 * 100 + attr_compare4;
                // comparison encoded as left * 100000 + right
                selectAttr(num1 * 100000 + num2);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Values below 10000 post the name on code 8 and the number on code 9. Values above 100000 are
     * split into two sides first. Values from 10000 to 100000 post only code 10, which every call
     * posts last.
     */
    void selectAttr(int attr_num) {
        if (attr_num < 10000) {
            RxBus.getDefault().postWithCode(8, ElemUtil.getAttrName(attr_num));
            RxBus.getDefault().postWithCode(9, attr_num);
        } else if (attr_num > 100000) {
            // Reverses the packing from initCmpare: 10000200 / 100000 = 100 and 10000200 % 100000
            // = 200.
            int num1 = attr_num / 100000;
            int num2 = attr_num % 100000;
            RxBus.getDefault().postWithCode(8, ElemUtil.getAttrName(num1) + "VS" + ElemUtil.getAttrName(num2));
            RxBus.getDefault().postWithCode(9, attr_num);
        }
        RxBus.getDefault().postWithCode(10, attr_num);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the icon and name views of one row so binding skips repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;

        public ViewHolder(final View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            textView = view.findViewById(R.id.attr_name);
        }
    }
}
