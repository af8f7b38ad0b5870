/*
 * Displays class posts in a RecyclerView, one row per item, with a poster photo, up to four image
 * slots, a posted date and time, a "By" name line and a message; any part whose data is missing is
 * hidden. Tapping a shown image slot opens a dialog that loads that slot's URL through the
 * adapter's single Picasso instance. The adapter is also the dialog image's touch listener, so
 * onTouch, spacing and midPoint share one set of fields (matrix, savedMatrix, mode, start, mid,
 * oldDist) for one-finger dragging and two-finger pinch zoom. These fields belong to the adapter
 * rather than a dialog, so a transform carries over to the next image opened.
 */
package com.Zenlerio.college.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zenlerio.college.Model.Classes;
import com.Zenlerio.college.R;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The context passed in must be an Activity, because open_logout casts it to one before building a
 * dialog.
 */
public class class_rv extends RecyclerView.Adapter<class_rv.ViewHolder> implements View.OnTouchListener {

    private ArrayList<Classes> mItems;
    private Context mContext;
    private String Mode;
    private String Mobile;
    private Dialog dialog1;
    private double My_lat = 0;
    private double My_long = 0;

    private LayoutInflater layoutInflater;
    private Picasso picasso;

    /**
     * Keeps the caller's list itself, so the caller's later changes show once it notifies the
     * adapter.
     */
    public class_rv(Context context, ArrayList<Classes> items) {
        mItems = items;
        this.mContext = context;
    }

    /**
     * Uses RecyclerView's defaults: no stable ids, and a single view type for every row.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setMode(String Mode) {
        this.Mode = Mode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent's layout
        // params still apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.class_rv,parent,false);


        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Declared final so the click listeners below can capture this item.
        final Classes album_pos = mItems.get(position);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        // The photo is shown only when its URL is non-null, non-empty and does not contain
        // "profile_image"; otherwise it is hidden. The list's one Picasso instance loads it, and
        // load failures are only logged.
        if (album_pos.get_Photo(position) != null && !TextUtils.isEmpty(album_pos.get_Photo(position)) && !album_pos.get_Photo(position).contains("profile_image")) {
            holder._profile.setVisibility(View.VISIBLE);
            picasso().load(album_pos.get_Photo(position)).into(holder._profile);
        } else {
            holder._profile.setVisibility(View.GONE);

        }
        // Image slots 1 to 4 use the same visibility rule as the photo; each slot's URL is read
        // again by its click listener below.
        if (album_pos.get_Image1(position) != null && !TextUtils.isEmpty(album_pos.get_Image1(position)) && !album_pos.get_Image1(position).contains("profile_image")) {
            holder._Image1.setVisibility(View.VISIBLE);

        } else {
            holder._Image1.setVisibility(View.GONE);

        }
        if (album_pos.get_Image2(position) != null && !TextUtils.isEmpty(album_pos.get_Image2(position)) && !album_pos.get_Image2(position).contains("profile_image")) {

            holder._Image2.setVisibility(View.VISIBLE);

        } else {
            holder._Image2.setVisibility(View.GONE);

        }
        if (album_pos.get_Image3(position) != null && !TextUtils.isEmpty(album_pos.get_Image3(position)) && !album_pos.get_Image3(position).contains("profile_image")) {
            holder._Image3.setVisibility(View.VISIBLE);

        } else {
            holder._Image3.setVisibility(View.GONE);

        }
        if (album_pos.get_Image4(position) != null && !TextUtils.isEmpty(album_pos.get_Image4(position)) && !album_pos.get_Image4(position).contains("profile_image")) {
            holder._Image4.setVisibility(View.VISIBLE);

        } else {
            holder._Image4.setVisibility(View.GONE);

        }

        // The date is shown whenever the time is non-empty and there is a date. Date and time are
        // joined with no separator to match the input pattern "yyyy-MM-ddHH:mm:ss". For example,
        // "2019-03-05" + "09:30:00" gives "05 Mar 09:30 AM".
        if (album_pos.get_Time(position) != null && !TextUtils.isEmpty(album_pos.get_Time(position)) && album_pos.get_Date(position) != null) {
            holder._date.setVisibility(View.VISIBLE);
            if (album_pos.get_Date(position) != null && album_pos.get_Time(position) != null) {
                // A failed parse returns null, which leaves the date view blank but still visible.
                holder._date.setText(parseDateToddMMyyyy(album_pos.get_Date(position)+album_pos.get_Time(position)));
            }
        } else {
            holder._date.setVisibility(View.GONE);

        }

        // The name gets a "By " prefix, so a name of "Admin" shows as "By Admin".
        if (album_pos.getName(position) != null && !TextUtils.isEmpty(album_pos.getName(position))) {
            holder._name.setVisibility(View.VISIBLE);
            holder._name.setText("By "+album_pos.getName(position));
        } else {
            holder._name.setVisibility(View.GONE);

        }
        // The message goes into an EditText, so each rebind replaces any text typed into it.
        if (album_pos.getMessage(position) != null && !TextUtils.isEmpty(album_pos.getMessage(position))) {
            holder._hwmessage.setVisibility(View.VISIBLE);
            holder._hwmessage.setText(album_pos.getMessage(position));
        } else {
            holder._hwmessage.setVisibility(View.GONE);

        }

        // Each listener opens its own slot's URL; a slot set to GONE takes no taps, so only shown
        // images open the dialog.
        holder._Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                open_logout(album_pos.get_Image2(position));

            }
        });
        holder._Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                open_logout(album_pos.get_Image1(position));


            }
        });
        holder._Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                open_logout(album_pos.get_Image3(position));
            }
        });
        holder._Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                open_logout(album_pos.get_Image4(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // The list's image loader, built on first use; load failures are only logged
    private Picasso picasso() {
        if (picasso == null) {
            Picasso.Builder builder = new Picasso.Builder(mContext);
            builder.listener(new Picasso.Listener() {
                @Override
                public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                    e.printStackTrace();
                }
            });
            picasso = builder.build();
        }
        return picasso;
    }

    /**
     * Builds a new untitled, cancelable dialog on each tap and stores it in dialog1, replacing the
     * earlier reference. It does nothing once the Activity is finishing.
     */
    private void open_logout(final String url) {
        if (!((Activity) mContext).isFinishing()) {


            dialog1 = new Dialog(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setCancelable(true);
            dialog1.setContentView(R.layout.full_image);
            ImageView _imee  = (ImageView)dialog1.findViewById(R.id.full_image_view);

            // A null URL leaves the image view empty, but the dialog still opens and still takes
            // touches.
            if (url != null) {
                picasso().load(url).into(_imee);

            }

            _imee.setOnTouchListener(this);

            dialog1.show();
        }
    }



    /**
     * Looks up each row view once, when the row is inflated, so binding only sets values and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
        private TextView _date;
        private TextView _name;
        private ImageView _Image1;
        private ImageView _Image2;
        private ImageView _Image3;
        private ImageView _Image4;
        private ImageView _profile;
        private EditText _hwmessage;





        public ViewHolder(View itemView) {
            super(itemView);
            _date=(TextView)itemView.findViewById(R.id._date);
            _name=(TextView)itemView.findViewById(R.id._name);
            _Image1=(ImageView)itemView.findViewById(R.id._image_11);
            _Image2=(ImageView)itemView.findViewById(R.id._image_22);
            _Image3=(ImageView)itemView.findViewById(R.id._image_33);
            _Image4=(ImageView)itemView.findViewById(R.id._image_44);
            _profile=(ImageView)itemView.findViewById(R.id.profile_picture);
            _hwmessage=(EditText)itemView.findViewById(R.id._hw_message);




        }
    }

    private static final String TAG = "Touch";
    // These matrices will be used to scale points of the image
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    // The 3 states (events) which the user is trying to perform
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * Set on finger down and up, and read on every move to choose between dragging and zooming.
     */
    int mode = NONE;

    // these PointF objects are used to record the point(s) the user is touching
    PointF start = new PointF();
    PointF mid = new PointF();
    /**
     * Finger spacing when the pinch began; each move's scale is measured against it.
     */
    float oldDist = 1f;

    private static final float MAX_ZOOM = 1.0f;
    private static final float MIN_ZOOM = 1.0f;

    /**
     * The first finger down starts a drag, and a second finger more than 5 pixels away starts a
     * zoom. Each move rebuilds the matrix from savedMatrix, so a gesture is measured from where it
     * began rather than adding up per event. Lifting any finger ends the gesture, so a finger left
     * down after a pinch does not drag until it is lifted and pressed again.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        ImageView view = (ImageView) v;
        // The image matrix takes effect only with the MATRIX scale type, so that is set before any
        // transform is shown.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        float scale;

        dumpEvent(event);
        // Handle touch events here...

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:   // first finger down only
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                Log.d(TAG, "mode=DRAG" ); // write to LogCat
                mode = DRAG;
                break;

            // No break here: first-finger and second-finger lifts fall through to the same reset.
            case MotionEvent.ACTION_UP: // first finger lifted

            case MotionEvent.ACTION_POINTER_UP: // second finger lifted

                mode = NONE;
                Log.d(TAG, "mode=NONE" );
                break;

            case MotionEvent.ACTION_POINTER_DOWN: // first and second finger down

                oldDist = spacing(event);
                Log.d(TAG, "oldDist=" + oldDist);
                // A spacing of 5 pixels or less starts no zoom, so a later scale is never divided
                // by a near-zero distance.
                if (oldDist > 5f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                    Log.d(TAG, "mode=ZOOM" );
                }
                break;


            case MotionEvent.ACTION_MOVE:

                if (mode == DRAG) {
                    // Starting from savedMatrix makes the offset total: a touch that began at
                    // (100,200) and is now at (130,180) translates by (30,-20).
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y); // create the transformation in the matrix of points
                }
                else if (mode == ZOOM) { // pinch zooming
                    float newDist = spacing(event);
                    Log.d(TAG, "newDist=" + newDist);
                    if (newDist > 5f) {
                        // With fingers 100 pixels apart at the start and 150 apart now, the scale
                        // is 1.5 about the midpoint saved when the pinch began.
                        matrix.set(savedMatrix);
                        scale = newDist / oldDist; // setting the scaling of the
                        // matrix...if scale > 1 means
                        // zoom in...if scale < 1 means
                        // zoom out
                        matrix.postScale(scale, scale, mid.x,mid.y);
                    }
                }
                break;
        }

        view.setImageMatrix(matrix); // display the transformation on screen

        // Returning true keeps the later events of this gesture coming to this listener.
        return true; // indicate event was handled
    }

    /*
     * --------------------------------------------------------------------------
     * Method: spacing Parameters: MotionEvent Returns: float Description:
     * checks the spacing between the two fingers on touch
     * ----------------------------------------------------
     */

    private float spacing(MotionEvent event) {
        // Reads pointers 0 and 1, so two fingers must be down; fingers at (0,0) and (30,40) are 50
        // apart.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /*
     * --------------------------------------------------------------------------
     * Method: midPoint Parameters: PointF object, MotionEvent Returns: void
     * Description: calculates the midpoint between the two fingers
     * ------------------------------------------------------------
     */

    private void midPoint(PointF point, MotionEvent event) {
        // Fingers at (100,200) and (300,400) give a midpoint of (200,300).
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /** Show an event in the LogCat view, for debugging */
    private void dumpEvent(MotionEvent event) {
        // Indexed by the masked action code, so it names codes 0 to 9.
        String names[] = { "DOWN" , "UP" , "MOVE" , "CANCEL" , "OUTSIDE" ,
                "POINTER_DOWN" , "POINTER_UP" , "7?" , "8?" , "9?" };
        StringBuilder sb = new StringBuilder();
        int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;
        sb.append("event ACTION_" ).append(names[actionCode]);
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN
                || actionCode == MotionEvent.ACTION_POINTER_UP) {
            // Shifting the action right by this constant leaves the index of the pointer that went
            // down or up.
            sb.append("(pid " ).append(
                    action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
            sb.append(")" );
        }
        sb.append("[" );
        // Two fingers moving log as "event ACTION_MOVE[#0(pid 0)=120,340;#1(pid 1)=400,500]".
        for (int i = 0; i < event.getPointerCount(); i++) {
            sb.append("#" ).append(i);
            sb.append("(pid " ).append(event.getPointerId(i));
            sb.append(")=" ).append((int) event.getX(i));
            sb.append("," ).append((int) event.getY(i));
            if (i + 1 < event.getPointerCount())
                sb.append(";" );
        }
        sb.append("]" );
        Log.d("Touch Events ---------" , sb.toString());
    }

    /**
     * Parses the joined date and time with a default-locale parser, then formats with English
     * month names and a 12-hour clock, so "2019-11-20" + "15:45:00" gives "20 Nov 03:45 PM". On a
     * ParseException it prints the trace and returns null.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-ddHH:mm:ss";
        String outputPattern = "dd MMM hh:mm aa";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);

        String str = null;

        try {
            Date date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

}
