/*
 * Binds a list of TypeObject items to rows of an inflated two-TextView layout. Recycled rows keep
 * a HolderView in their tag, so the TextViews are looked up only once per inflated row.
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

public class ResultBaseAdapter extends ArrayAdapter<TypeObject> {

	private int resourceId;
	
	public ResultBaseAdapter(Context context, int resource,List<TypeObject> objects) {
		super(context,resource, objects);
		resourceId = resource;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TypeObject result = getItem(position);
		View view;
		TextView textView_name,textView_value;
		// A new row is inflated from the layout given to the constructor, and its two TextViews
		// are cached in the tag. A recycled row must carry the HolderView tag set here, because
		// the else branch casts the tag back to that type.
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
		// Both columns are set on every call, so a recycled row never keeps the previous item's
		// text.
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
