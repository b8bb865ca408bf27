/*
 * One click listener class serves several main-menu buttons, with the index fixed per instance
 * choosing the behaviour. Indices 1 to 5 each open a tool activity, but only when
 * menu.canOpenTool() allows it; before starting the activity they store an icon and progress bar
 * pair on the menu as activeIcon and activeProgress, hide the icon and show the progress bar.
 * Index 0 hands the click to onFirstButtonClick, index 6 shows a credits dialog whose positive
 * button opens the licenses screen, and any other index opens the help screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.ui.layouts.MainLayoutHolder;

import kotlin.jvm.internal.Intrinsics;

import tech.snaggle.ksw_toolkit.ButtonMapper;
import tech.snaggle.ksw_toolkit.MainMenu;
import tech.snaggle.ksw_toolkit.McuReader;
import tech.snaggle.ksw_toolkit.R;
import tech.snaggle.ksw_toolkit.ScreenTuner;
import tech.snaggle.ksw_toolkit.Settings;
import tech.snaggle.ksw_toolkit.SystemTweaks;
import tech.snaggle.ksw_toolkit.help.MainMenuHelp;

public final class MainMenuClickListener implements View.OnClickListener {
  public final int index;
  public final MainMenu menu;

  public MainMenuClickListener(MainMenu mainMenu, int index) {
    this.index = index;
    this.menu = mainMenu;
  }

  @Override
  public final void onClick(View v) {
    switch (index) {
      case 0:
        Intrinsics.checkNotNullParameter(menu, "this$0");
        // The menu decides what the first button does; this listener adds nothing.
        menu.onFirstButtonClick();
        break;
      case 1:
        Intrinsics.checkNotNullParameter(menu, "this$0");
        // When canOpenTool returns false the click does nothing at all, with no icon or progress
        // change.
        if (menu.canOpenTool()) {
          MainLayoutHolder mainLayoutHolder = menu.binding;
          ImageView imageView = null;
          // A null binding makes throwUninitializedPropertyAccessException throw, so the null
          // assignment after it is never reached and the code below only runs with a real binding.
          if (mainLayoutHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainLayoutHolder = null;
          }
          // The icon and progress bar are stored on the menu as the active pair before their
          // visibility changes, so the progress bar takes the icon's place while the tool starts.
          imageView = menu.activeIcon = (ImageView) mainLayoutHolder.buttonMapperIcon;
          menu.activeProgress = mainLayoutHolder.progressBar;
          imageView.setVisibility(View.GONE);

          // The binding is read again for the progress bar; it is the same bar just stored as
          // activeProgress.
          MainLayoutHolder mainLayoutHolder2 = menu.binding;
          if (mainLayoutHolder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainLayoutHolder2 = null;
          }
          ProgressBar progressBar = mainLayoutHolder2.progressBar;
          progressBar.setVisibility(View.VISIBLE);
          // Nothing in this listener puts the icon back or hides the progress bar again; the pair
          // stored on the menu is what other code can use for that.
          menu.startActivity(new Intent(menu, ButtonMapper.class));
        }
        break;
      case 2:
        Intrinsics.checkNotNullParameter(menu, "this$0");
        if (menu.canOpenTool()) {
          MainLayoutHolder mainLayoutHolder3 = menu.binding;
          ImageView imageView2 = null;
          if (mainLayoutHolder3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainLayoutHolder3 = null;
          }
          // Same pattern as the button mapper branch, using the system tweaks icon and its own
          // progress bar.
          imageView2 = menu.activeIcon = (ImageView) mainLayoutHolder3.systemTweaksIcon;
          menu.activeProgress = (ProgressBar) mainLayoutHolder3.systemTweaksProgress;
          imageView2.setVisibility(View.GONE);

          MainLayoutHolder mainLayoutHolder4 = menu.binding;
          if (mainLayoutHolder4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainLayoutHolder4 = null;
          }
          ProgressBar progressBar2 = (ProgressBar) mainLayoutHolder4.systemTweaksProgress;
          progressBar2.setVisibility(View.VISIBLE);
          menu.startActivity(new Intent(menu, SystemTweaks.class));
        }
        break;
      case 3:
        Intrinsics.checkNotNullParameter(menu, "this$0");
        if (menu.canOpenTool()) {
          MainLayoutHolder mainLayoutHolder5 = menu.binding;
          ImageView imageView3 = null;
          if (mainLayoutHolder5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainLayoutHolder5 = null;
          }
          // For the screen tuner the field radioTwo is cast to ProgressBar and used as the
          // progress bar, so that view must be a ProgressBar or the cast throws.
          imageView3 = menu.activeIcon = (ImageView) mainLayoutHolder5.screenTunerIcon;
          menu.activeProgress = (ProgressBar) mainLayoutHolder5.radioTwo;
          imageView3.setVisibility(View.GONE);

          MainLayoutHolder mainLayoutHolder6 = menu.binding;
          if (mainLayoutHolder6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainLayoutHolder6 = null;
          }
          ProgressBar progressBar3 = (ProgressBar) mainLayoutHolder6.radioTwo;
          progressBar3.setVisibility(View.VISIBLE);
          menu.startActivity(new Intent(menu, ScreenTuner.class));
        }
        break;
      case 4:
        Intrinsics.checkNotNullParameter(menu, "this$0");
        if (menu.canOpenTool()) {
          MainLayoutHolder mainLayoutHolder7 = menu.binding;
          ImageView imageView4 = null;
          if (mainLayoutHolder7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainLayoutHolder7 = null;
          }
          // The MCU reader branch pairs mcuReaderIcon with mcuReaderProgress.
          imageView4 = menu.activeIcon = (ImageView) mainLayoutHolder7.mcuReaderIcon;
          menu.activeProgress = (ProgressBar) mainLayoutHolder7.mcuReaderProgress;
          imageView4.setVisibility(View.GONE);

          MainLayoutHolder mainLayoutHolder8 = menu.binding;
          if (mainLayoutHolder8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainLayoutHolder8 = null;
          }
          ProgressBar progressBar4 = (ProgressBar) mainLayoutHolder8.mcuReaderProgress;
          progressBar4.setVisibility(View.VISIBLE);
          menu.startActivity(new Intent(menu, McuReader.class));
        }
        break;
      case 5:
        Intrinsics.checkNotNullParameter(menu, "this$0");
        if (menu.canOpenTool()) {
          MainLayoutHolder mainLayoutHolder9 = menu.binding;
          ImageView imageView5 = null;
          if (mainLayoutHolder9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainLayoutHolder9 = null;
          }
          // The settings branch uses radioThree as its progress bar, with the same cast
          // requirement as radioTwo above.
          imageView5 = menu.activeIcon = (ImageView) mainLayoutHolder9.settingsIcon;
          menu.activeProgress = (ProgressBar) mainLayoutHolder9.radioThree;
          imageView5.setVisibility(View.GONE);

          MainLayoutHolder mainLayoutHolder10 = menu.binding;
          if (mainLayoutHolder10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainLayoutHolder10 = null;
          }
          ProgressBar progressBar5 = (ProgressBar) mainLayoutHolder10.radioThree;
          progressBar5.setVisibility(View.VISIBLE);
          menu.startActivity(new Intent(menu, Settings.class));
        }
        break;
      case 6:
        Intrinsics.checkNotNullParameter(menu, "this$0");
        // The dialog is built with the night style and no title or message, only a custom view and
        // one button.
        AlertDialog.Builder builder = new AlertDialog.Builder(menu, R.style.alertDialogNight);
        AlertController.AlertParams alertParams = builder.P;
        // With mView left null and a layout id set, the dialog inflates credits_view as its
        // content, the same as setView with a layout resource.
        alertParams.mView = null;
        alertParams.mViewLayoutResId = R.layout.credits_view;
        String string = menu.getString(R.string.show_licences);
        // Index 1 falls into the default branch of LicensesDialogClickListener, so this button
        // opens the licenses activity.
        LicensesDialogClickListener licensesDialogClickListener = new LicensesDialogClickListener(menu, 1);
        alertParams.mPositiveButtonText = string;
        alertParams.mPositiveButtonListener = licensesDialogClickListener;
        builder.show();
        break;
      default:
        // Any index outside 0 to 6, for example 7, opens the help screen.
        Intrinsics.checkNotNullParameter(menu, "this$0");
        menu.startActivity(new Intent(menu, MainMenuHelp.class));
        break;
    }
  }
}
