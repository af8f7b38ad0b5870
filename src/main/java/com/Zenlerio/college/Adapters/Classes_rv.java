/*
 * Lists classes as rows with circle checkboxes and sends a notification, with an optional image,
 * to the picked classes. Picks are kept in _totalClasses by row label, while the shared send-all
 * checkbox clears them and marks the send as going to all. Pressing the shared submit button runs
 * PostDataToServer, which joins the picks and saves the ImageView's bitmap as a PNG on the UI
 * thread, posts a multipart form with OkHttp in the background, then deletes the PNG and shows a
 * dialog or a toast. The setters must be called before rows bind or submit is pressed, since those
 * fields are used without null checks, and the Context must be an Activity.
 */
package com.Zenlerio.college.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zenlerio.college.LoggedIn.LoggedIn;
import com.Zenlerio.college.Model.Classes;
import com.Zenlerio.college.R;
import com.Zenlerio.college.URLS.Config_URL;
import com.uniquestudio.library.CircleCheckBox;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Classes_rv extends RecyclerView.Adapter<Classes_rv.ViewHolder> {

    private ArrayList<Classes> mItems;
    private Context mContext;
    private boolean _checked = false;
    /**
     * Send mode, sent as the checked form field: 0 until the user acts, 1 after send-all is
     * ticked, 2 after any row checkbox changes.
     */
    private int _all = 0;
    private CheckBox _sendAll;
    private Button _submit2;
    private String _phoneNo;
    private ImageView _add_image;
    private String _title;
    private String _message;
    private String _phoneNoIp;
    private ProgressBar progressBar1;

    /**
     * Holds one row of the remarks_rv layout: the class label and the circle checkbox whose state
     * mirrors _totalClasses.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView _remarks;
        private com.uniquestudio.library.CircleCheckBox _checkBox;

        public ViewHolder(View view) {
            super(view);
            _remarks = (TextView) view.findViewById(R.id.textfirst);
            _checkBox = (com.uniquestudio.library.CircleCheckBox) view.findViewById(R.id.radiofirst);
        }
    }

    public long getItemId(int i) {
        return super.getItemId(i);
    }

    // The items to display in your RecyclerView
    public Classes_rv(Context context, ArrayList<Classes> items) {
        this.mItems = items;
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        Classes night = mItems.get(i);
        String Standard;
        // The label joins the three parts with no separator, so parts X, 10 and A show as X10A; a
        // row with no section gets an empty label.
        if (night.getSections(i) != null && !TextUtils.isEmpty( night.getSections(i))) {
           Standard = night.get_Main(i) + (night.getStandards(i)) + night.getSections(i);
            viewHolder._remarks.setText(Standard);
        } else {
            viewHolder._remarks.setText("");
        }
        // A row bound again is ticked only if its class is among those picked
        viewHolder._checkBox.setChecked(_totalClasses.contains(viewHolder._remarks.getText().toString()));

        // Each bind replaces the listener on the one shared send-all checkbox, so viewHolder here
        // is whichever row was bound last; the other rows lose their ticks through the rebind that
        // notifyDataSetChanged starts, because the cleared list no longer holds their labels.
        _sendAll.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    _submit2.setEnabled(true);
                    _submit2.setText("Submit");
                    _checked = true;
                    _all = 1;
                    _totalClasses.clear();
                    notifyDataSetChanged();
                    if (viewHolder._checkBox.isChecked()) {
                        viewHolder._checkBox.setChecked(false);
                    }
                }
            }
        });

        viewHolder._checkBox.setListener(new com.uniquestudio.library.CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                // Picking a row cancels send-all; unticking that box runs its listener, but the
                // listener does nothing when the box ends unchecked.
                if (_sendAll.isChecked()){
                    _sendAll.setChecked(false);
                }
                // The shown label is the selection key, so rows with the same label add and remove
                // the same entry.
                String key = viewHolder._remarks.getText().toString();
                _all = 2;
                if (b) {
                    _checked = true;
                    _submit2.setEnabled(true);
                    _submit2.setText("Submit");
                    _totalClasses.add(key);
                } else {
                    // Removes every copy of the key: in-- keeps the index on the element shifted
                    // into the gap, so for A, B, A and key A both copies go and B stays.
                    for (int in = 0; in < _totalClasses.size(); in++) {
                        if (_totalClasses.get(in).equals(key)) {
                            _totalClasses.remove(in--); // remove key match
                        }
                    }
                }
            }
        });

        // The shared submit button is also rewired on each bind; every click starts a new task,
        // and onPreExecute disables the button so a second send cannot start until the first ends.
        _submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PostDataToServer().execute();

            }
        });
    }

    /**
     * Labels of the ticked rows in the order they were ticked, read on the UI thread when a send
     * starts.
     */
    List<String> _totalClasses = new ArrayList<>();


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.remarks_rv, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Must be called before the first bind, as onBindViewHolder sets a listener on this checkbox
     * without a null check.
     */
    public void setCheckBox(CheckBox _sendAll) {
        this._sendAll = _sendAll;
    }

    /**
     * Must also precede the first bind; the button is enabled when a pick is made and disabled
     * while a send runs.
     */
    public void setSubmit(Button _submit2) {
        this._submit2 = _submit2;
    }

    /**
     * Needed before submit: shown in onPreExecute and hidden in onPostExecute.
     */
    public void setProgressBar(ProgressBar progressBar){
        this.progressBar1 = progressBar;
    }

    /**
     * This and the title, message and IP setters pass their strings unchanged into the mobile,
     * title, message and IP form fields.
     */
    public void setMobile(String _phoneNo){
        this._phoneNo = _phoneNo;
    }

    /**
     * Needed before submit; its drawable, if any, is the uploaded image and must be a
     * BitmapDrawable for the cast in onPreExecute.
     */
    public void setImage(ImageView _add_image){
        this._add_image = _add_image;
    }

    public void setTitle(String _title){
        this._title = _title;
    }

    public void setMessage(String _message){
        this._message = _message;
    }

    public void setPhoneIP(String _phoneno_ip){
        this._phoneNoIp = _phoneno_ip;
    }

    private String regId;

    public void setRegId(String regId) {
        this.regId = regId;
    }


    // Uploading the file to server
    private class PostDataToServer extends AsyncTask<Void, Integer, String> {
        /**
         * Set only when the server answers with a 2xx status; stays false on any exception or
         * skipped send.
         */
        private boolean success = false;
        /**
         * The PNG to write; non-null whenever an image was present, even if writing it failed.
         */
        private File destination;
        /**
         * Set only after the PNG is fully written, which lets uploadFile tell a failed save from
         * no image.
         */
        private String _filePath;
        /**
         * Stays empty in send-all mode, so the section field is then an empty string.
         */
        private String commaSeparatedValues = "";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar1.setVisibility(View.VISIBLE);
            _submit2.setEnabled(false);
            // For picks X10A and X10B this gives X10A,X10B; one pick is used as is, and no picks
            // give an empty string.
            if (_all !=1){
                if (_totalClasses.size() == 1){
                    commaSeparatedValues = _totalClasses.get(0);
                }else {
                    commaSeparatedValues = TextUtils.join(",", _totalClasses);
                }
            }


                // Root of external storage; the PNG is written there and deleted once the send
                // ends.
                File sd = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +   "/");

                if (_add_image.getDrawable() != null) {
                    BitmapDrawable draw = (BitmapDrawable) _add_image.getDrawable();
                    Bitmap bitmap = draw.getBitmap();
                    // The name uses local time down to the second, so two saves within one second
                    // target the same file.
                    String formattedDate = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value has no effect; the whole encoded image
                    // is held in memory before writing.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                    destination = new File(sd.getPath() + File.separator + "IMG_" + formattedDate + ".png");
                    try {
                        // On a failed create or write the trace is printed and _filePath stays
                        // null, which makes uploadFile skip the send.
                        destination.createNewFile();
                        FileOutputStream fo;
                        fo = new FileOutputStream(destination);
                        fo.write(bytes.toByteArray());
                        fo.close();
                        _filePath = destination.getPath();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String uploadFile() {
            // The image part is sent with the wildcard image type whatever the file holds.
            MediaType MEDIA_TYPE = MediaType.parse("image/*");

            MultipartBody requestBody;
            String responseString = null;
                try {
                    // The picked image could not be saved: nothing is sent
                    if (destination != null && _filePath == null) {
                        return null;
                    }

                    if (_filePath != null) {
                        File sourceFile = new File(_filePath);

                        // Adding file data to http body
                        requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("mobile", _phoneNo)
                                .addFormDataPart("section", commaSeparatedValues)
                                .addFormDataPart("title", _title)
                                .addFormDataPart("message", _message)
                                .addFormDataPart("checked", String.valueOf(_all))
                                .addFormDataPart("image", sourceFile.getName(),
                                        RequestBody.create(MEDIA_TYPE, sourceFile))
                                .addFormDataPart("IP", _phoneNoIp)
                                .build();
                    } else {
                        // Without an image the image field is still sent, as an empty text value,
                        // so the server gets the same field names either way.
                        requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("mobile", _phoneNo)
                                .addFormDataPart("section", commaSeparatedValues)
                                .addFormDataPart("title", _title)
                                .addFormDataPart("message", _message)
                                .addFormDataPart("checked", String.valueOf(_all))
                                .addFormDataPart("image", "")
                                .addFormDataPart("IP", _phoneNoIp)
                                .build();
                    }
                    // execute blocks, which is allowed here because doInBackground runs off the UI
                    // thread.
                    Request request = new Request.Builder()
                            .url(Config_URL.SENT_MESSAGE)
                            .post(requestBody)
                            .build();

                    OkHttpClient client = new OkHttpClient();
                    Response response = client.newCall(request).execute();

                    // The body is read whole before success is taken; a non-2xx reply still
                    // returns its body but leaves success false.
                    responseString = response.body().string();
                    success = response.isSuccessful();

                    Log.e("TAG", "Response : " + responseString);

                } catch (UnknownHostException | UnsupportedEncodingException e) {

                    // Failures are only logged; responseString stays null and success stays false,
                    // so onPostExecute shows the failure toast.
                    Log.e("TAG", "Error: " + e.getLocalizedMessage());
                } catch (Exception e) {
                    Log.e("TAG", "Other Error: " + e.getLocalizedMessage());
                }

            return responseString;

        }

        @Override
        protected void onPostExecute(String result) {

            // The temporary PNG is deleted whatever the outcome, so each send writes a fresh file.
            progressBar1.setVisibility(View.GONE);
            if (destination != null) {
                destination.delete();
            }

            if (success) {
                    _submit2.setEnabled(true);
                // The dialog is skipped when the Activity is already finishing; the button has
                // been re-enabled either way.
                if (!((Activity) mContext).isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
                    builder.setMessage("Succesfully")
                            .setTitle("Notification Sent")
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            // OK opens LoggedIn with the slide animation and
                                            // finishes this Activity, so back from LoggedIn does
                                            // not return to the sent form.
                                            Intent _back = new Intent(mContext, LoggedIn.class);
                                            mContext.startActivity(_back);
                                            ((Activity) mContext).overridePendingTransition(R.anim.slide_out2,
                                                    R.anim.slide_in2);
                                            ((Activity) mContext).finish();

                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }


            } else {
                // Reached on a server error, a network failure, or a send skipped because the
                // image could not be saved.
                _submit2.setEnabled(true);
                Toast.makeText(mContext, "Notification not sent. Please try another time", Toast.LENGTH_SHORT).show();
            }

        }
    }


}
