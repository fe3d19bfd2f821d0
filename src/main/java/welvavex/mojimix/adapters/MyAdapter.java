/*
 * Shows a scrolling list of drawable thumbnails for one face-part category. When a thumbnail is
 * tapped, the matching full-size drawable goes onto a shared image view of the main screen. Each
 * string in the array is a drawable base name: a row loads "<name>_thumb", while a click loads
 * "<name>". The tag string picks which static MainActivity image view receives the picture, so
 * those views must be set up before any click happens.
 */
package welvavex.mojimix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import welvavex.mojimix.MainActivity;
import welvavex.mojimix.R;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    /**
     * Drawable base names, one per row; its length is the item count.
     */
    private String[] mDataset;
    int lastPostion=0;
    Context mContext;
    /**
     * Category key from "1" to "14" that decides which MainActivity view a click updates; any
     * other value leaves clicks with no effect.
     */
    String mTag;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public ImageView mPartImageView;

        public ViewHolder(View v) {
            super(v);
            mImageView = v.findViewById(R.id.shapeImageView);
            mPartImageView = v.findViewById(R.id.partImageView);
        }
    }

    public MyAdapter(Context context, String[] myDataset,String tag) {
        mDataset = myDataset;
        mContext=context;
        mTag=tag;
    }

    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Builds "package:drawable/name_thumb" to find the thumbnail, so a name such as "eye3"
        // resolves "...:drawable/eye3_thumb"; getIdentifier returns 0 when no such drawable
        // exists.
        int imgId = mContext.getResources().getIdentifier(mContext.getPackageName()
                + ":drawable/" + mDataset[position]+"_thumb", null, null);
        holder.mImageView.setImageResource(imgId);
        // Copies the bound position into a final local so the click listener can still read it
        // when it runs later.
        final int pos=position;
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resolves the full-size drawable under the same name without the "_thumb" suffix.
                int imgId = mContext.getResources().getIdentifier(mContext.getPackageName()
                        + ":drawable/" + mDataset[pos], null, null);
                switch(mTag){
                    case "1":
                        MainActivity.shapeImage.setImageResource(imgId);
                        break;
                    case "2":
                        MainActivity.eyebrowImage.setImageResource(imgId);
                        break;
                    case "3":
                        MainActivity.eyeImage.setImageResource(imgId);
                        break;
                    case "4":
                        MainActivity.eyeImage.setImageResource(imgId);
                        break;
                    case "5":
                        MainActivity.noseImage.setImageResource(imgId);
                        break;
                    case "6":
                        MainActivity.stacheImage.setImageResource(imgId);
                        break;
                    case "7":
                        MainActivity.mouthImage.setImageResource(imgId);
                        break;
                    case "8":
                        MainActivity.mouthImage.setImageResource(imgId);
                        break;
                    case "9":
                        MainActivity.beardImage.setImageResource(imgId);
                        break;
                    case "10":
                        MainActivity.hairImage.setImageResource(imgId);
                        break;
                    case "11":
                        MainActivity.hatImage.setImageResource(imgId);
                        break;
                    case "12":
                        MainActivity.glassImage.setImageResource(imgId);
                        break;
                    case "13":
                        MainActivity.handImage.setImageResource(imgId);
                        break;
                    case "14":
                        MainActivity.miscImage.setImageResource(imgId);
                        break;

                }
            }
        });

        // Plays a 600 ms drop-out animation on every bind, so it runs again whenever a recycled
        // row is rebound while scrolling.
        YoYo.with(Techniques.DropOut)
                .duration(600)
                .playOn(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        return mDataset.length;
    }
}
