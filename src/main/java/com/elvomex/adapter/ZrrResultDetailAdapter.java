/*
 * Binds TypeObject items into name/value rows, taking the name from getName and the value text
 * from getImageName. The ArrayAdapter list is the data source, and a HolderView in each row's tag
 * lets recycled rows skip findViewById.
 */
package com.elvomex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvomex.creditjx.R;
import com.elvomex.domain.TypeObject;

import java.util.List;

public class ZrrResultDetailAdapter extends ArrayAdapter<TypeObject> {
	private int resourceId;
	
	public ZrrResultDetailAdapter(Context context, int resource,List<TypeObject> objects) {
		super(context,resource, objects);
		resourceId = resource;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TypeObject result = getItem(position);
		View view;
		TextView textView_name,textView_value;
		if (convertView == null) {
			// The row is inflated without a parent, using the layout id from the constructor. That
			// layout must contain textView_name and textView_value; otherwise the cached TextViews
			// are null and setText throws NullPointerException.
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
		textView_name.setText(result.getName());
		textView_value.setText(result.getImageName());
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
