/*
 * Supplies the About page's text and the app information dialog. Its aboutViewModel, deviceInfo
 * and context fields are set by injection after construction. onAttachToView then loads string
 * resources and builds the paragraph field. showAppInfo gathers device information lines and posts
 * them as a dismissible dialog on the default EventBus.
 */
package quavatro.co.uk.schooljotter.about.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.general.presentation.ui.dialog.ButtonDialog;
import quavatro.co.uk.schooljotter.general.utility.appinfo.InfoLineSource;
import quavatro.co.uk.schooljotter.general.utility.appinfo.lines.LineBuilderImpl;

public class AboutInfoViewModelImpl implements AboutInfoViewModel{


    AboutViewModel aboutViewModel;
    private String appName;

    InfoLineSource deviceInfo;

    Context context;

    public ObservableField<String> paragraph;



    private String secondParagraphTemplate;

    /**
     * Needs the injected context, so it can run only after injection. onAttachToView calls it
     * before createParagraph, which reads both values it sets.
     */
    private void loadStrings(){
        secondParagraphTemplate = context.getString(R.string.about_second_paragraph_template);
        appName = getAppLongName();
    }

    private void createParagraph(){
        paragraph = new ObservableField<String>( String.format( secondParagraphTemplate, appName) );
    }

    private String getAppLongName(){
        String appLongName = "app_long_name";
        // getIdentifier returns 0 when the package has no string resource with that name, and in
        // that case the app name from the jottermodel resources is used instead.
        int id = context.getResources().getIdentifier(appLongName, "string", context.getPackageName());
        String dev_app_name ;
        if (id != 0){
            dev_app_name = context.getResources().getString(id);
        } else {
            dev_app_name = context.getResources().getString(quavatro.co.uk.jottermodel.R.string.app_name);
        }
        return dev_app_name;
    }


    @Override
    public void showAppInfo() {

        ButtonDialog dialogEvent = new ButtonDialog();

        String info = buildDeviceInfo();

        dialogEvent.setTitle(context.getResources().getString(R.string.app_info));
        dialogEvent.setMessage(info);
        dialogEvent.setDismissible(true);

        EventBus.getDefault().post(dialogEvent);

    }

    private String buildDeviceInfo() {

        LineBuilderImpl lineBuilder = new LineBuilderImpl(deviceInfo);

        // Lines are added in the order listed, not sorted by index, and then joined with the
        // platform line separator.
        String info = lineBuilder

                .add(0)
                .add(6)
                .add(8)
                .add(9)
                .add(7)
                .add(4)
                .add(5)

                .join(System.getProperty("line.separator"));

        return info;
    }

    @Override
    public void onAttachToView() {
        loadStrings();
        createParagraph();
    }

    @Override
    public void onDetachFromView() {

    }


    @Override
    public AboutViewModel getAboutViewModel() {
        return aboutViewModel;
    }

    @Override
    public String getVersion() {
        // Fills the version template with the version string written here.
        return context.getResources().getString(R.string.version_template, "1.12.0");
    }

    @Override
    public String getSecondParagraph() {

        // Formats the text again on each call, apart from the paragraph field built in
        // onAttachToView.
        return context.getString(R.string.about_second_paragraph_template, getAppLongName());

    }

}
