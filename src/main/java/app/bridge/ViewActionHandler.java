/*
 * Builds and removes native views inside an AdContainer in answer to bridge messages, with the
 * constructor's mode choosing one of eight actions: create or remove a video view, pass the
 * message to the UI thread as one of two DispatchTask kinds, create or remove a text view, or
 * create or remove an image view. Every case first asks the container whether it accepts the
 * message. Created views are stored under the message's "id" in the container's maps, and their
 * commands are registered globally by name and in the container's lists. Removal cases take that
 * id back out of the same maps.
 */
package app.bridge;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.g4_2;

import app.actions.DeferredAction;
import app.settings.AppRuntime;
import app.util.ErrorThrower;

import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class ViewActionHandler implements MessageListener {

    /**
     * Selects the action in handleMessage: values 0 to 6 have their own cases, and any other value
     * removes an image view.
     */
    public final int mode;
    /**
     * The container whose context, view maps and listener lists every case reads or changes.
     */
    public final AdContainer view_host;

    public ViewActionHandler(AdContainer container, int i)
    {
        this.mode = i;
        this.view_host = container;
    }

    @Override
    public final void handleMessage(BridgeMessage bridgeMessage) {
        AdContainer adContainer = this.view_host;
        // Only case 1 reads this. It becomes false when the video view has no MediaPlayer, so that
        // release is skipped.
        boolean hasPlayer = true;
        String messageName = bridgeMessage.name;
        switch (this.mode) {
            case 0:
                // Every case is gated on this check, so a rejected message leaves the container
                // untouched.
                if (adContainer.acceptsMessage(bridgeMessage)) {
                // The id keys the view in both videoViews and views, which is how case 1 finds it
                // again.
                int id = bridgeMessage.json.getInt("id");
                VideoViewHolder videoView = new VideoViewHolder(adContainer.context, bridgeMessage, id, adContainer);
                JsonMessage properties = videoView.message.json;
                videoView.adSessionId = properties.getString("ad_session_id");
                videoView.posX = properties.getInt("x");
                videoView.posY = properties.getInt("y");
                videoView.width = properties.getInt("width");
                videoView.height = properties.getInt("height");
                videoView.enableTimer = properties.getBoolean("enable_timer");
                videoView.enableProgress = properties.getBoolean("enable_progress");
                videoView.filepath = properties.getString("filepath");
                videoView.videoWidth = properties.getInt("video_width");
                videoView.videoHeight = properties.getInt("video_height");
                AppRuntime.getController().getDisplay().getClass();
                // The density scales the progress bar below.
                videoView.density = AdDisplay.getDensity();
                // Logs the source size. A 1280 by 720 video gives "Original video dimensions =
                // 1280x720".
                DeferredAction builder = ErrorThrower.newBuilder(19, "Original video dimensions = ");
                builder.appendInt(videoView.videoWidth);
                builder.append("x");
                builder.appendInt(videoView.videoHeight);
                ErrorThrower.log(((StringBuilder) builder.target).toString(), 0, 3, true);
                // 4 is View.INVISIBLE: the view is laid out at its bounds but not drawn.
                videoView.setVisibility(4);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(videoView.width, videoView.height);
                layoutParams.setMargins(videoView.posX, videoView.posY, 0, 0);
                // With gravity 0, FrameLayout places the child at left and top, so the margins put
                // the view's top-left corner at (x, y).
                layoutParams.gravity = 0;
                AdContainer videoContainer = videoView.container;
                videoContainer.addView(videoView, layoutParams);
                // The progress bar is added only when it is enabled and an app context exists. A
                // null context skips it without any log.
                if (videoView.enableProgress) {
                    Context activity = AppRuntime.context;
                    if (activity != null) {
                        videoView.progressBar = new ProgressBar(activity);
                        // The bar is a square of 100 density-scaled pixels, centred by gravity 17
                        // (CENTER). A density of 2.0 gives 200 by 200.
                        videoContainer.addView(videoView.progressBar, new FrameLayout.LayoutParams((int) (videoView.density * 100.0F),
                                (int) (videoView.density * 100.0F), 17));
                    }
                }
                videoView.mediaPlayer = new MediaPlayer();
                // The player stays unprepared until the prepared callback reaches the view, which
                // is registered as its listener below.
                videoView.prepared = false;
                try {
                    // Paths starting with "http", which includes "https", are streamed by URL. Any
                    // other path is opened as a local file and passed by descriptor, and a missing
                    // file throws FileNotFoundException, an IOException.
                    if (videoView.filepath.startsWith("http")) {
                        videoView.streaming = true;
                        videoView.mediaPlayer.setDataSource(videoView.filepath);
                    } else {
                        videoView.mediaPlayer.setDataSource(new FileInputStream(videoView.filepath).getFD());
                    }
                    // The listeners are attached before prepareAsync, which returns at once, so
                    // the view receives the later prepared, completion or error callback.
                    videoView.mediaPlayer.setOnErrorListener(videoView);
                    videoView.mediaPlayer.setOnPreparedListener(videoView);
                    videoView.mediaPlayer.setOnCompletionListener(videoView);
                    videoView.mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    // On failure the error is logged and the view's error handler runs, but the
                    // view stays attached and still gets its commands registered below.
                    DeferredAction errorBuilder = ErrorThrower.newBuilder(19, "Failed to create/prepare MediaPlayer: ");
                    errorBuilder.append(e.toString());
                    AppRuntime.getController().getErrorReporter().log(((StringBuilder) errorBuilder.target).toString(), 0, 0, false);
                    videoView.handleError();
                }
                // Register the bridge commands this view answers to.
                VideoViewCommand playCommand = new VideoViewCommand(videoView, 0);
                // Each command is registered globally under its name and also kept in the
                // container's listeners. The matching names are appended to listenerNames
                // afterwards, in the same order.
                AppRuntime.addListener("VideoView.play", playCommand);
                videoContainer.listeners.add(playCommand);
                VideoViewCommand setBoundsCommand = new VideoViewCommand(videoView, 1);
                AppRuntime.addListener("VideoView.set_bounds", setBoundsCommand);
                videoContainer.listeners.add(setBoundsCommand);
                VideoViewCommand setVisibleCommand = new VideoViewCommand(videoView, 2);
                AppRuntime.addListener("VideoView.set_visible", setVisibleCommand);
                videoContainer.listeners.add(setVisibleCommand);
                VideoViewCommand pauseCommand = new VideoViewCommand(videoView, 3);
                AppRuntime.addListener("VideoView.pause", pauseCommand);
                videoContainer.listeners.add(pauseCommand);
                VideoViewCommand seekToTimeCommand = new VideoViewCommand(videoView, 4);
                AppRuntime.addListener("VideoView.seek_to_time", seekToTimeCommand);
                videoContainer.listeners.add(seekToTimeCommand);
                VideoViewCommand setVolumeCommand = new VideoViewCommand(videoView, 5);
                AppRuntime.addListener("VideoView.set_volume", setVolumeCommand);
                videoContainer.listeners.add(setVolumeCommand);
                videoContainer.listenerNames.add("VideoView.play");
                videoContainer.listenerNames.add("VideoView.set_bounds");
                videoContainer.listenerNames.add("VideoView.set_visible");
                videoContainer.listenerNames.add("VideoView.pause");
                videoContainer.listenerNames.add("VideoView.seek_to_time");
                videoContainer.listenerNames.add("VideoView.set_volume");
                // The view is stored under the same id in the video map and the shared views map,
                // and case 1 removes it from both.
                adContainer.videoViews.put(id, videoView);
                adContainer.views.put(id, videoView);
                // The view is passed to the container with the Open Measurement obstruction
                // purpose OTHER.
                adContainer.addFriendlyObstruction((View) videoView, FriendlyObstructionPurpose.OTHER);
            }
                return;

            case 1:
                if (adContainer.acceptsMessage(bridgeMessage)) {
                int id = bridgeMessage.json.getInt("id");
                // Both maps are cleared before the null check, so an id present in only one of
                // them is still dropped from that one.
                View view = (View) adContainer.views.remove(Integer.valueOf(id));
                VideoViewHolder videoView = (VideoViewHolder) adContainer.videoViews.remove(Integer.valueOf(id));
                // An unknown id, or one missing from either map, is logged with the message name
                // and the id, and nothing is detached.
                if (view == null || videoView == null) {
                    g4_2 logger = AppRuntime.getController().getLogger();
                    logger.getClass();
                    g4_2.l(messageName, "" + id);
                } else {
                    if (videoView.mediaPlayer == null) {
                        hasPlayer = false;
                    }
                    if (hasPlayer) {
                        videoView.releasePlayer();
                    }
                    // When a surface texture exists, the view is only flagged as destroyed here.
                    if (videoView.surfaceTexture != null) {
                        videoView.destroyed = true;
                    }
                    // The view's executor is shut down before the view is detached from the
                    // container.
                    videoView.executor.shutdown();
                    adContainer.removeView(videoView);
                }
            }
                return;

            case 2:
                if (adContainer.acceptsMessage(bridgeMessage)) {
                // The work for this mode runs later on the UI thread inside a DispatchTask of kind
                // 5 that holds this handler and the message.
                UiUtils.runOnUiThread(new DispatchTask(5, this, bridgeMessage));
            }
            return;

            case 3:
                if (adContainer.acceptsMessage(bridgeMessage)) {
                // This is the same hand-off as case 2, but with task kind 6.
                UiUtils.runOnUiThread(new DispatchTask(6, this, bridgeMessage));
            }
                return;

            case 4:
                if (adContainer.acceptsMessage(bridgeMessage)) {
                JsonMessage json = bridgeMessage.json;
                int id = json.getInt("id");
                TextView view;
                // "editable" selects a TextViewHolder configured here. Otherwise "button" chooses
                // between two ButtonViewHolder constructors, each of which configures itself in
                // initialize().
                if (json.getBoolean("editable")) {
                    TextViewHolder textView = new TextViewHolder(adContainer.context, bridgeMessage, id, adContainer);
                    JsonMessage properties = textView.message.json;
                    textView.adSessionId = properties.getString("ad_session_id");
                    textView.posX = properties.getInt("x");
                    textView.posY = properties.getInt("y");
                    textView.width = properties.getInt("width");
                    textView.height = properties.getInt("height");
                    textView.fontFamily = properties.getInt("font_family");
                    textView.fontStyle = properties.getInt("font_style");
                    textView.fontSize = properties.getInt("font_size");
                    textView.backgroundColor = properties.getString("background_color");
                    textView.fontColor = properties.getString("font_color");
                    textView.text = properties.getString("text");
                    textView.alignX = properties.getInt("align_x");
                    textView.alignY = properties.getInt("align_y");
                    textView.setVisibility(4);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(textView.width, textView.height);
                    layoutParams.setMargins(textView.posX, textView.posY, 0, 0);
                    layoutParams.gravity = 0;
                    AdContainer textContainer = textView.container;
                    textContainer.addView(textView, layoutParams);
                    // font_family values 0 to 3 map to DEFAULT, SERIF, SANS_SERIF and MONOSPACE.
                    // Any other value keeps the view's current typeface.
                    switch (textView.fontFamily) {
                        case 0:
                            textView.setTypeface(Typeface.DEFAULT);
                            break;
                        case 1:
                            textView.setTypeface(Typeface.SERIF);
                            break;
                        case 2:
                            textView.setTypeface(Typeface.SANS_SERIF);
                            break;
                        case 3:
                            textView.setTypeface(Typeface.MONOSPACE);
                            break;
                    }
                    // The style is applied after the family so that it modifies the chosen
                    // typeface: 0 normal, 1 bold, 2 italic, 3 bold italic. Any other value leaves
                    // it unchanged.
                    switch (textView.fontStyle) {
                        case 0:
                            textView.setTypeface(textView.getTypeface(), 0);
                            break;
                        case 1:
                            textView.setTypeface(textView.getTypeface(), 1);
                            break;
                        case 2:
                            textView.setTypeface(textView.getTypeface(), 2);
                            break;
                        case 3:
                            textView.setTypeface(textView.getTypeface(), 3);
                            break;
                    }
                    textView.setText(textView.text);
                    // setTextSize(float) reads the number as scaled pixels, so font_size 14 gives
                    // 14sp.
                    textView.setTextSize((float) textView.fontSize);
                    // The horizontal and vertical alignments are converted separately and OR-ed
                    // into one gravity value.
                    textView.setGravity(TextViewHolder.toGravity(textView.alignX, true) | TextViewHolder.toGravity(textView.alignY, false));
                    // An empty color string leaves the default background. The font color below
                    // follows the same rule.
                    if (!textView.backgroundColor.equals("")) {
                        textView.setBackgroundColor(UiUtils.parseColor(textView.backgroundColor));
                    }
                    if (!textView.fontColor.equals("")) {
                        textView.setTextColor(UiUtils.parseColor(textView.fontColor));
                    }

                    // Register the bridge commands this view answers to.
                    TextViewCommand setVisibleCommand = new TextViewCommand(textView, 1);
                    // Ten commands are registered, numbered 1 to 9 and then 0 for align, in the
                    // same way as the video commands.
                    AppRuntime.addListener("TextView.set_visible", setVisibleCommand);
                    textContainer.listeners.add(setVisibleCommand);
                    TextViewCommand setBoundsCommand = new TextViewCommand(textView, 2);
                    AppRuntime.addListener("TextView.set_bounds", setBoundsCommand);
                    textContainer.listeners.add(setBoundsCommand);
                    TextViewCommand setFontColorCommand = new TextViewCommand(textView, 3);
                    AppRuntime.addListener("TextView.set_font_color", setFontColorCommand);
                    textContainer.listeners.add(setFontColorCommand);
                    TextViewCommand setBackgroundColorCommand = new TextViewCommand(textView, 4);
                    AppRuntime.addListener("TextView.set_background_color", setBackgroundColorCommand);
                    textContainer.listeners.add(setBackgroundColorCommand);
                    TextViewCommand setTypefaceCommand = new TextViewCommand(textView, 5);
                    AppRuntime.addListener("TextView.set_typeface", setTypefaceCommand);
                    textContainer.listeners.add(setTypefaceCommand);
                    TextViewCommand setFontSizeCommand = new TextViewCommand(textView, 6);
                    AppRuntime.addListener("TextView.set_font_size", setFontSizeCommand);
                    textContainer.listeners.add(setFontSizeCommand);
                    TextViewCommand setFontStyleCommand = new TextViewCommand(textView, 7);
                    AppRuntime.addListener("TextView.set_font_style", setFontStyleCommand);
                    textContainer.listeners.add(setFontStyleCommand);
                    TextViewCommand getTextCommand = new TextViewCommand(textView, 8);
                    AppRuntime.addListener("TextView.get_text", getTextCommand);
                    textContainer.listeners.add(getTextCommand);
                    TextViewCommand setTextCommand = new TextViewCommand(textView, 9);
                    AppRuntime.addListener("TextView.set_text", setTextCommand);
                    textContainer.listeners.add(setTextCommand);
                    TextViewCommand alignCommand = new TextViewCommand(textView, 0);
                    AppRuntime.addListener("TextView.align", alignCommand);
                    textContainer.listeners.add(alignCommand);
                    textContainer.listenerNames.add("TextView.set_visible");
                    textContainer.listenerNames.add("TextView.set_bounds");
                    textContainer.listenerNames.add("TextView.set_font_color");
                    textContainer.listenerNames.add("TextView.set_background_color");
                    textContainer.listenerNames.add("TextView.set_typeface");
                    textContainer.listenerNames.add("TextView.set_font_size");
                    textContainer.listenerNames.add("TextView.set_font_style");
                    textContainer.listenerNames.add("TextView.get_text");
                    textContainer.listenerNames.add("TextView.set_text");
                    textContainer.listenerNames.add("TextView.align");

                    view = textView;
                    // Editable views go to editTextViews with flag true. Case 5 reads that flag to
                    // know which map holds the id.
                    adContainer.editTextViews.put(id, textView);
                    adContainer.views.put(id, textView);
                    adContainer.editableFlags.put(id, true);
                } else if (!json.getBoolean("button")) {
                    ButtonViewHolder buttonView = new ButtonViewHolder(adContainer.context, bridgeMessage, id, adContainer);
                    buttonView.initialize();
                    view = buttonView;
                    adContainer.textViews.put(id, buttonView);
                    adContainer.views.put(id, buttonView);
                    adContainer.editableFlags.put(id, false);
                } else {
                    // The "button" form uses the five-argument constructor. Both button forms
                    // share textViews and the flag false.
                    ButtonViewHolder buttonView = new ButtonViewHolder(adContainer.context, bridgeMessage, id, adContainer, 0);
                    buttonView.initialize();
                    view = buttonView;
                    adContainer.textViews.put(id, buttonView);
                    adContainer.views.put(id, buttonView);
                    adContainer.editableFlags.put(id, false);
                }
                // Whichever of the three views was built is passed to the container as an
                // obstruction.
                adContainer.addFriendlyObstruction(view, FriendlyObstructionPurpose.OTHER);
            }
                return;

            case 5:
                if (adContainer.acceptsMessage(bridgeMessage)) {
                int id = bridgeMessage.json.getInt("id");
                View view = (View) adContainer.views.remove(Integer.valueOf(id));
                // Boolean.TRUE.equals treats a missing flag (null) as false, so an id with no flag
                // is looked up in textViews. The flag entry is removed either way.
                TextView textView = Boolean.TRUE.equals(adContainer.editableFlags.remove(Integer.valueOf(id))) ? (TextView) adContainer.editTextViews.remove(Integer.valueOf(id)) : (TextView) adContainer.textViews.remove(Integer.valueOf(id));
                // As in case 1, a missing entry is logged with the message name and the id instead
                // of detaching anything.
                if (view == null || textView == null) {
                    g4_2 logger = AppRuntime.getController().getLogger();
                    logger.getClass();
                    g4_2.l(messageName, "" + id);
                } else {
                    adContainer.removeView(textView);
                }
            }
            return;

            case 6:
                if (adContainer.acceptsMessage(bridgeMessage)) {
                int id = bridgeMessage.json.getInt("id");
                ImageViewHolder imageView = new ImageViewHolder(adContainer.context, bridgeMessage, id, adContainer);
                JsonMessage properties = imageView.message.json;
                imageView.adSessionId = properties.getString("ad_session_id");
                imageView.posX = properties.getInt("x");
                imageView.posY = properties.getInt("y");
                imageView.width = properties.getInt("width");
                imageView.height = properties.getInt("height");
                imageView.filepath = properties.getString("filepath");
                imageView.dpi = properties.getBoolean("dpi");
                imageView.invertY = properties.getBoolean("invert_y");
                imageView.wrapContent = properties.getBoolean("wrap_content");
                // The image is loaded from the local file path before any scaling, because the
                // scaling reads the drawable's intrinsic size.
                imageView.setImageURI(Uri.fromFile(new File(imageView.filepath)));
                if (imageView.dpi) {
                    // Scale the image to the display density, keeping its aspect ratio.
                    AppRuntime.getController().getDisplay().getClass();
                    float density = AdDisplay.getDensity();
                    // scale times the intrinsic height equals height times density, so the height
                    // becomes height*density truncated and the width keeps the image's aspect
                    // ratio. For example, height 50, density 2.0 and a 200x100 image give scale
                    // 1.0, height 100 and width 200.
                    float scale = imageView.height * density / imageView.getDrawable().getIntrinsicHeight();
                    imageView.height = (int) (imageView.getDrawable().getIntrinsicHeight() * scale);
                    imageView.width = (int) (imageView.getDrawable().getIntrinsicWidth() * scale);
                    // The position moves left by the new width and vertically by the new height:
                    // down when invert_y is set, up otherwise. In the example, posX drops by 200
                    // and posY moves by 100.
                    imageView.posX -= imageView.width;
                    if (imageView.invertY) {
                        imageView.posY += imageView.height;
                    } else {
                        imageView.posY -= imageView.height;
                    }
                }
                imageView.setVisibility(4);
                FrameLayout.LayoutParams layoutParams;
                // -2 is WRAP_CONTENT, so with wrap_content set the computed width and height are
                // ignored, though the margins still place the view.
                if (imageView.wrapContent) {
                    layoutParams = new FrameLayout.LayoutParams(-2, -2);
                } else {
                    layoutParams = new FrameLayout.LayoutParams(imageView.width, imageView.height);
                }
                layoutParams.setMargins(imageView.posX, imageView.posY, 0, 0);
                layoutParams.gravity = 0;
                AdContainer imageContainer = imageView.container;
                imageContainer.addView(imageView, layoutParams);
                // Register the bridge commands this view answers to.
                ImageViewCommand setVisibleCommand = new ImageViewCommand(imageView, 0);
                AppRuntime.addListener("ImageView.set_visible", setVisibleCommand);
                imageContainer.listeners.add(setVisibleCommand);
                ImageViewCommand setBoundsCommand = new ImageViewCommand(imageView, 1);
                AppRuntime.addListener("ImageView.set_bounds", setBoundsCommand);
                imageContainer.listeners.add(setBoundsCommand);
                ImageViewCommand setImageCommand = new ImageViewCommand(imageView, 2);
                AppRuntime.addListener("ImageView.set_image", setImageCommand);
                imageContainer.listeners.add(setImageCommand);
                imageContainer.listenerNames.add("ImageView.set_visible");
                imageContainer.listenerNames.add("ImageView.set_bounds");
                imageContainer.listenerNames.add("ImageView.set_image");
                // The view is stored under the id in imageViews and views, which is where the
                // default case looks for it.
                adContainer.imageViews.put(id, imageView);
                adContainer.views.put(id, imageView);
                adContainer.addFriendlyObstruction(imageView, FriendlyObstructionPurpose.OTHER);
            }
            return;

            default:
                // Every mode outside 0 to 6 lands here and removes the image view stored under the
                // id.
                if (adContainer.acceptsMessage(bridgeMessage)) {
                int id = bridgeMessage.json.getInt("id");
                View view = (View) adContainer.views.remove(Integer.valueOf(id));
                // Both maps are cleared before the check, and a miss in either one is logged
                // rather than detaching a view.
                ImageViewHolder imageView = (ImageViewHolder) adContainer.imageViews.remove(Integer.valueOf(id));
                if (view == null || imageView == null) {
                    g4_2 logger = AppRuntime.getController().getLogger();
                    logger.getClass();
                    g4_2.l(messageName, "" + id);
                } else {
                    adContainer.removeView(imageView);
                }
            }
            return;
        }
    }
}
