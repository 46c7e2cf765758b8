/*
 * Lists ZrrResultObject items as rows with two TextViews: one shows a numbered XM and the other
 * shows DYZH. An item with a null PRIMARYKEY is shown instead as a fixed no-match message. Row
 * views are reused through a HolderView held in the view tag.
 */
package com.elvomex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvomex.creditjx.R;
import com.elvomex.domain.ZrrResultObject;

import java.util.List;

public class ZrrListAdapter extends ArrayAdapter<ZrrResultObject> {

	private int resourceId;

	public ZrrListAdapter(Context context, int resource,List<ZrrResultObject> objects) {
		super(context,resource, objects);
		resourceId = resource;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ZrrResultObject result = getItem(position);
		View view;
		TextView textView_xm,textView_zjh;
		if (convertView == null) {
			view = LayoutInflater.from(getContext()).inflate(resourceId, null);
			textView_xm = (TextView) view.findViewById(R.id.textView_xm);
			textView_zjh = (TextView) view.findViewById(R.id.textView_zjh);
			view.setTag(new HolderView(textView_xm, textView_zjh));
		} else {
			view = convertView;
			HolderView holderView = (HolderView) view.getTag();
			textView_xm = holderView.textView_xm;
			textView_zjh = holderView.textView_zjh;
		}
		
		// The placeholder test checks PRIMARYKEY, not XM. For a real item the first field is
		// numbered from 1, so position 2 with XM "Y" shows "3.Y".
		if(result.getPRIMARYKEY()==null){
			// textView_zjh is cleared, so a recycled row drops the DYZH text of an earlier item.
			textView_xm.setText("无符合条件的人员");
			textView_zjh.setText("");
		}else{
			textView_xm.setText((position+1)+"."+result.getXM());
			textView_zjh.setText(result.getDYZH());
		}
		return view;
	}

	class HolderView {
		TextView textView_xm,textView_zjh;

		public HolderView(TextView textView_xm, TextView textView_zjh) {
			this.textView_xm = textView_xm;
			this.textView_zjh=textView_zjh;
		}
	}
}
