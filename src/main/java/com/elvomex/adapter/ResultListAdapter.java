/*
 * Shows each ResultObject as one numbered line of its QYMC text, or a fixed message when QYMC is
 * null. Rows are recycled through a single-field HolderView kept in the view tag.
 */
package com.elvomex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvomex.creditjx.R;
import com.elvomex.domain.ResultObject;

import java.util.List;

public class ResultListAdapter extends ArrayAdapter<ResultObject> {

	private int resourceId;
	
	public ResultListAdapter(Context context, int resource,List<ResultObject> objects) {
		super(context,resource, objects);
		resourceId = resource;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultObject result = getItem(position);
		View view;
		TextView textView_qymc;
		if (convertView == null) {
			view = LayoutInflater.from(getContext()).inflate(resourceId, null);
			textView_qymc = (TextView) view.findViewById(R.id.textView_qymc);
			view.setTag(new HolderView(textView_qymc));
		} else {
			view = convertView;
			HolderView holderView = (HolderView) view.getTag();
			textView_qymc = holderView.textView_qymc;
		}
		
		// A null QYMC gets the fixed message with no number. Otherwise the number is position+1,
		// so position 0 with QYMC "X" shows "1.X". Both branches set the text, so recycled rows
		// never show stale content.
		if(result.getQYMC()==null){
			textView_qymc.setText("无符合条件的结果");
		}else{
			textView_qymc.setText((position+1)+"."+result.getQYMC());
		}
		return view;
	}

	class HolderView {
		TextView textView_qymc;

		public HolderView(TextView textView_qymc) {
			super();
			this.textView_qymc = textView_qymc;
		}
	}
}
