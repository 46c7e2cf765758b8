/*
 * Draws TypeObject items as one-line rows in two styles chosen by the item's flag: flagged items
 * appear as numbered lines and the rest as indented lines. Recycled rows reuse a TextView cached
 * in a HolderView tag.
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

public class TypeItemListAdapter extends ArrayAdapter<TypeObject> {

	private int resourceId;
	
	public TypeItemListAdapter(Context context, int resource,List<TypeObject> objects) {
		super(context,resource, objects);
		resourceId = resource;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TypeObject result = getItem(position);
		View view;
		TextView textView_name;
		if (convertView == null) {
			view = LayoutInflater.from(getContext()).inflate(resourceId, null);
			textView_name = (TextView) view.findViewById(R.id.textView_name);
			view.setTag(new HolderView(textView_name));
		} else {
			view = convertView;
			HolderView holderView = (HolderView) view.getTag();
			textView_name = holderView.textView_name;
		}
		// If the flag is true, the row shows order, a dot and the name, so order 2 with name "A"
		// gives "2.A". If it is false, the row shows four spaces, then the name and the image name
		// joined with no separator, so "A" and "B" give "    AB".
		if(result.isFlag()){
			textView_name.setText(result.getOrder()+"."+result.getName());
		}else{
			textView_name.setText("    "+result.getName()+result.getImageName());
		}
		return view;
	}

	class HolderView {
		TextView textView_name;

		public HolderView(TextView textView_name) {
			super();
			this.textView_name = textView_name;
		}
	}
}
