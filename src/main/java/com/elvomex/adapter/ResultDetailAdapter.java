/*
 * Renders each CompanyDetail_Column in the list as one row: the name TextView gets getCnColumnName
 * and the value TextView gets getColumnValue. ArrayAdapter holds the list, and getView only binds
 * each item to a row. Rows are recycled, with a HolderView stored as the view tag so findViewById
 * is not called again.
 */
package com.elvomex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvomex.creditjx.R;
import com.elvomex.domain.CompanyDetail_Column;

import java.util.List;

public class ResultDetailAdapter extends ArrayAdapter<CompanyDetail_Column> {

	private int resourceId;

	public ResultDetailAdapter(Context context, int resource,List<CompanyDetail_Column> objects) {
		super(context,resource, objects);
		resourceId = resource;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompanyDetail_Column result = getItem(position);
		View view;
		TextView textView_name,textView_value;
		// convertView is null only when the list has no row to recycle. This branch therefore both
		// inflates the row and attaches the holder that the else branch casts the tag back to.
		if (convertView == null) {
			view = LayoutInflater.from(getContext()).inflate(resourceId, null);
			textView_name = (TextView) view.findViewById(R.id.textView_name);
			textView_value = (TextView) view.findViewById(R.id.textView_value);
			view.setTag(new HolderView(textView_name, textView_value));
		} else {
			view = convertView;
			HolderView holderView = (HolderView) view.getTag();
			textView_name = holderView.textView_name;
			textView_value = holderView.textView_value;
		}
		textView_name.setText(result.getCnColumnName());
		textView_value.setText(result.getColumnValue());
		return view;
	}

	class HolderView {
		TextView textView_name,textView_value;

		public HolderView(TextView textView_name, TextView textView_value) {
			super();
			this.textView_name = textView_name;
			this.textView_value=textView_value;
		}
	}
}
