/*
 * Declares how a screen reacts to side effects from its media list, team schedule, roster and
 * content stream stores, with the NavController handed over separately. Each handler takes the
 * effect plus whatever Android Context, share callback or coroutine scope that kind of effect
 * needs.
 */
package com.sydatia.ui.team;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.navigation.NavController;

import com.sydatia.shared.presentation.content.ContentStreamContract;
import com.sydatia.shared.presentation.medialist.MediaListContract;
import com.sydatia.shared.presentation.roster.list.RosterContract;
import com.sydatia.shared.presentation.team.schedule.TeamScheduleContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface TeamStoresHandler {
   void delegateNavController(@NotNull NavController navController);

   void onMediaListSideEffect(@NotNull MediaListContract.SideEffect sideEffect, @NotNull Context context);

   /**
    * onShareEvent takes an Intent, so an implementation can hand a share Intent back to the
    * caller. The LifecycleCoroutineScope ties any launched work to the caller's lifecycle.
    */
   void onScheduleSideEffect(@NotNull TeamScheduleContract.SideEffect sideEffect, @NotNull Function1<? super Intent, Unit> onShareEvent, @NotNull Context context, @NotNull LifecycleCoroutineScope scope);

   void onRosterSideEffect(@NotNull RosterContract.SideEffect sideEffect);

   void onContentStreamSideEffect(@NotNull ContentStreamContract.SideEffect sideEffect, @NotNull Context context);
}
