/*
 * Lists TypeObject items as rows of a name and an icon. The icon is found by treating each item's
 * image name as the name of a drawable resource in the app's own package. getView sets the text,
 * calls getResource to turn that name into a resource id, and loads the drawable through
 * ContextCompat. Rows are recycled via a HolderView kept in the view tag.
 */
package com.elvomex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvomex.creditjx.R;
import com.elvomex.domain.TypeObject;

import java.util.List;

public class TypeListAdapter extends ArrayAdapter<TypeObject> {

	private int resourceId;
	
	public TypeListAdapter(Context context, int resource,List<TypeObject> objects) {
		super(context,resource, objects);
		resourceId = resource;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TypeObject result = getItem(position);
		View view;
		TextView textView_name;
		ImageView imageView_image;
		if (convertView == null) {
			view = LayoutInflater.from(getContext()).inflate(resourceId, null);
			textView_name = (TextView) view.findViewById(R.id.textView_name);
			imageView_image = (ImageView) view.findViewById(R.id.titleImage);
			view.setTag(new HolderView(textView_name, imageView_image));
		} else {
			view = convertView;
			HolderView holderView = (HolderView) view.getTag();
			textView_name = holderView.textView_name;
			imageView_image = holderView.imageView_image;
		}
		textView_name.setText(result.getName());
		
		// The id is resolved by name on each bind. A name that matches no drawable yields 0, and
		// ContextCompat.getDrawable then throws Resources.NotFoundException.
		int imageId=getResource(result.getImageName());
		
		Drawable drawableObj=ContextCompat.getDrawable(getContext(), imageId);
		imageView_image.setImageDrawable(drawableObj);
		return view;
	}

	/**
	 * 得到资源文件id
	 */
	private int getResource(String imageName){
		Context ctx = getContext();
		// getIdentifier searches the "drawable" type under the context's package name. imageName
		// must therefore be a bare resource name such as "icon", with no file extension and no
		// "R.drawable." prefix.
		return ctx.getResources().getIdentifier(imageName,"drawable", ctx.getPackageName());
	} 

	class HolderView {
		TextView textView_name;
		ImageView imageView_image;
		public HolderView(TextView textView_name, ImageView imageView_image) {
			super();
			this.textView_name = textView_name;
			this.imageView_image=imageView_image;
		}
	}
}
