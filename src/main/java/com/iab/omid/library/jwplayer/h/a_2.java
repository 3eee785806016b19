/*
 * Measures the on-screen view tree of each active ad session on the main thread and turns the
 * result into JSON snapshots that are queued as tasks. b() starts a cycle on a main-looper
 * handler: it runs one scan at once, then posts a runnable that posts a scan and reschedules
 * itself every 200 ms until c() drops the handler. Each scan, b(a_2), fills the shared state
 * object i with session views, their ancestors and the reasons a session cannot be measured. It
 * then walks the tree through the callback a(View, a, JSONObject), queues one task per
 * unmeasurable session plus one for the measured set, and finally clears i. The fields i, e, f and
 * g are reused by every scan, so each scan resets or clears them before the next one starts.
 */
package com.iab.omid.library.jwplayer.h;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import com.iab.omid.library.jwplayer.b.m;
import com.iab.omid.library.jwplayer.d.a;
import com.iab.omid.library.jwplayer.h.a.e;
import com.iab.omid.library.jwplayer.h.a.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class a_2 implements a.a_2 {

    /**
     * Single shared instance, returned by a(); the scan runnable always scans this instance.
     */
    private static a_2 c = new a_2();

    /**
     * Visited by a(long) after each scan, which is given the scan's elapsed time.
     */
    public List<Object> b_3 = new ArrayList<>();

    public static Handler a_3 = new Handler(Looper.getMainLooper());

    /**
     * Set at the start of a scan when at least one registered session has a non-null j; only then
     * are obstruction views collected into g.
     */
    private boolean f = false;
    /**
     * Counts the views the walk added to the JSON tree during the current scan; reset to 0 when a
     * scan starts.
     */
    private int e;
    /**
     * Obstruction views that had no stored details, gathered during the walk and handed to every
     * session once the tree task is queued.
     */
    private final List<com.iab.omid.library.jwplayer.f.a> g = new ArrayList<>();
    private b i = new b();

    /**
     * Scan start time in nanoseconds, used to compute the duration passed to a(long).
     */
    private long k;

    /**
     * Supplies two walkers: b builds the root JSON, a builds JSON for a single view.
     */
    private com.iab.omid.library.jwplayer.d.b h = new com.iab.omid.library.jwplayer.d.b();
    /**
     * Owns the task queue that every scan feeds.
     */
    private c j = new c(new com.iab.omid.library.jwplayer.h.a.c());

    @Override
    public final void a(View view, a walker, JSONObject parentJson) {
        // A non-null result here is the same test the scan uses to get a reason string, so such a
        // view is left out together with everything below it.
        if (com.iab.omid.library.jwplayer.e.d.b(view) != null) {
            return;
        }
        // Views in state.d, which are the session views and their ancestors, are parents. Any
        // other view is an underlying view until state.h is set, and an obstruction after that.
        // For example, views the walker reaches before an ad view are skipped, and views it
        // reaches after are kept as obstructions.
        d viewType = d.PARENT_VIEW;
        b state = i;
        if (!state.d.contains(view)) {
            viewType = state.h ? d.OBSTRUCTION_VIEW : d.UNDERLYING_VIEW;
        }
        // Underlying views add nothing to the JSON.
        if (viewType == d.UNDERLYING_VIEW) {
            return;
        }
        JSONObject viewJson = walker.a(view);
        com.iab.omid.library.jwplayer.e.b.a(parentJson, viewJson);
        b state2 = i;
        // Skips the lookup when no measurable session is left to match; a hit means this view is
        // that session's ad view.
        String sessionId = state2.a.size() == 0 ? null : state2.a.get(view);
        if (sessionId != null) {
            // Removing the entry lets each ad view be tagged with its session id only once per
            // scan.
            state2.a.remove(view);
            com.iab.omid.library.jwplayer.e.b.a(viewJson, sessionId);
            // From now on, every non-parent view this method sees counts as an obstruction.
            i.h = true;
        } else {
            // Stored details are attached once and then removed, so a second visit finds none.
            b.a viewDetails = i.b.get(view);
            if (viewDetails != null) {
                i.b.remove(view);
            }
            boolean defaultFlag = false;
            boolean hasDetails = viewDetails != null;
            if (hasDetails) {
                com.iab.omid.library.jwplayer.e.b.a(viewJson, viewDetails);
            }
            // Only obstructions with no stored details are recorded, and only while f is set.
            if (f && viewType == d.OBSTRUCTION_VIEW && !hasDetails) {
                g.add(new com.iab.omid.library.jwplayer.f.a(view));
            }
            // Passing this lets the walker report further views back to this method; the flag is
            // true only for parent views.
            walker.a(view, viewJson, this, viewType == d.PARENT_VIEW ? true : defaultFlag);
        }
        // Counts every view that reached the JSON, ad views included.
        e++;
    }

    /**
     * Walks the views of all active ad sessions and queues the resulting state.
     */
    public static void b(a_2 viewTracker) {
        // The per-scan counters and flags are reset before anything reads them.
        viewTracker.e = 0;
        viewTracker.g.clear();
        viewTracker.f = false;
        // Stops at the first session with a non-null j; one such session is enough to set f.
        Iterator it = Collections.unmodifiableCollection(com.iab.omid.library.jwplayer.c.a.a().b).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (((m) it.next()).j != null) {
                viewTracker.f = true;
                break;
            }
        }

        viewTracker.k = System.nanoTime();
        b state = viewTracker.i;
        com.iab.omid.library.jwplayer.c.a registry = com.iab.omid.library.jwplayer.c.a.a();
        if (registry != null) {
            for (m session : Collections.unmodifiableCollection(registry.b)) {
                View view = session.c.get();
                // Only sessions with e_2 set and f_2 clear take part; the rest contribute nothing
                // to this scan.
                if (session.e_2 && !session.f_2) {
                    String sessionId = session.g;
                    if (view != null) {
                        String reason = null;
                        // Climbs from the ad view to the top. The first view that yields a reason
                        // stops the climb, and in that case the ancestors seen so far are
                        // discarded instead of added to state.d. For example, if the ad view's
                        // parent yields a reason, neither view is added.
                        if (view.hasWindowFocus()) {
                            HashSet ancestors = new HashSet();
                            View current = view;
                            while (true) {
                                if (current == null) {
                                    state.d.addAll(ancestors);
                                    break;
                                }
                                reason = com.iab.omid.library.jwplayer.e.d.b(current);
                                if (reason != null) {
                                    break;
                                }

                                ancestors.add(current);
                                ViewParent parent = current.getParent();
                                // A parent that is not a View, such as the window root, ends the
                                // climb.
                                current = parent instanceof View ? (View) parent : null;
                            }
                        } else {
                            // Without window focus the climb is skipped and the session is marked
                            // unmeasurable.
                            reason = "noWindowFocus";
                        }
                        // Unmeasurable sessions are keyed by id with their view and reason.
                        // Measurable ones map the view back to its id, so the callback can tag
                        // that view during the walk.
                        if (reason != null) {
                            state.f.add(sessionId);
                            state.c.put(sessionId, view);
                            state.g.put(sessionId, reason);
                        } else {
                            state.e.add(sessionId);
                            state.a.put(view, sessionId);
                            state.a(session);
                        }
                    } else {
                        // No view means there is nothing to attach, so only the id and the reason
                        // are stored.
                        state.f.add(sessionId);
                        state.g.put(sessionId, "noAdView");
                    }
                }
            }
        }
        // A single timestamp is shared by every task this scan queues.
        long nanoTime = System.nanoTime();
        a rootWalker = viewTracker.h.b;
        if (viewTracker.i.f.size() > 0) {
            // Each unmeasurable session gets its own snapshot: an empty root holding just that
            // session's view JSON with its id and reason.
            for (String sessionId : viewTracker.i.f) {
                JSONObject stateJson = rootWalker.a(null);
                View view = viewTracker.i.c.get(sessionId);
                a viewWalker = viewTracker.h.a;
                String reason = viewTracker.i.g.get(sessionId);
                if (reason != null) {
                    JSONObject viewJson = viewWalker.a(view);
                    com.iab.omid.library.jwplayer.e.b.a(viewJson, sessionId);
                    com.iab.omid.library.jwplayer.e.b.b(viewJson, reason);
                    com.iab.omid.library.jwplayer.e.b.a(stateJson, viewJson);
                }
                com.iab.omid.library.jwplayer.e.b.a(stateJson);
                HashSet<String> sessionIds = new HashSet<>();
                sessionIds.add(sessionId);
                c jsonHolder = viewTracker.j;
                com.iab.omid.library.jwplayer.h.a.c queue = jsonHolder.a;
                // The task receives the holder j, this session's id only, the JSON and the
                // timestamp, and is linked to the queue before it is added.
                com.iab.omid.library.jwplayer.h.a.b task = new e(jsonHolder, sessionIds, stateJson, nanoTime);
                task.d = queue;
                queue.a.add(task);
                if (queue.b == null) {
                    queue.b();
                }
            }
        }
        // All measurable sessions share one walk that starts from the root with this tracker as
        // the callback, so the callback above decides the shape of the tree.
        if (viewTracker.i.e.size() > 0) {
            JSONObject rootJson = rootWalker.a(null);
            rootWalker.a(null, rootJson, viewTracker, true);
            com.iab.omid.library.jwplayer.e.b.a(rootJson);
            c jsonHolder2 = viewTracker.j;
            com.iab.omid.library.jwplayer.h.a.c queue2 = jsonHolder2.a;
            com.iab.omid.library.jwplayer.h.a.b task = new f(jsonHolder2, viewTracker.i.e, rootJson, nanoTime);
            task.d = queue2;
            queue2.a.add(task);
            if (queue2.b == null) {
                queue2.b();
            }
            // The collected obstructions go to every registered session, not only the measured
            // ones.
            if (viewTracker.f) {

                for (m session : Collections.unmodifiableCollection(com.iab.omid.library.jwplayer.c.a.a().b)) {
                    session.a(viewTracker.g);
                }
            }
        } else {
            // When no session was measurable, a d task is queued instead of a tree snapshot.
            c jsonHolder3 = viewTracker.j;
            com.iab.omid.library.jwplayer.h.a.c queue3 = jsonHolder3.a;
            com.iab.omid.library.jwplayer.h.a.b task = new com.iab.omid.library.jwplayer.h.a.d(jsonHolder3);
            task.d = queue3;
            queue3.a.add(task);
            if (queue3.b == null) {
                queue3.b();
            }
        }
        // Everything gathered is cleared so the next scan starts empty. Resetting h makes the next
        // walk treat early views as underlying again.
        b state2 = viewTracker.i;
        state2.a.clear();
        state2.b.clear();
        state2.c.clear();
        state2.d.clear();
        state2.e.clear();
        state2.f.clear();
        state2.g.clear();
        state2.h = false;
        // Passes the time elapsed since k, so it includes the walking and the queueing.
        viewTracker.a(System.nanoTime() - viewTracker.k);
    }

    public static a_2 a() {
        return c;
    }

    /**
     * Non-null exactly while polling is on; b() and c() use it as the on/off switch.
     */
    private static Handler d_3 = null;

    /**
     * Runs one scan of the shared instance.
     */
    private static final Runnable l = new Runnable() {
        @Override
        public final void run() {
            b(a());
        }
    };

    // Posts a scan and re-schedules itself every 200 ms while polling is active.
    private static final Runnable m = new Runnable() {
        @Override
        public final void run() {
            // Once c() has nulled the handler, a run already in progress neither scans nor
            // reschedules.
            if (d() != null) {
                d().post(e());
                d().postDelayed(f(), 200L);
            }
        }
    };

    private void a(long nanoTime) {
        if (b_3.size() > 0) {
            for (Object listener : b_3) {
                TimeUnit.NANOSECONDS.toMillis(nanoTime);
            }
        }
    }

    public static void b() {
        // A second call while polling is on does nothing; the first scan runs right away and the
        // repeats start 200 ms later.
        if (d_3 == null) {
            d_3 = new Handler(Looper.getMainLooper());
            d_3.post(l);
            d_3.postDelayed(m, 200);
        }
    }

    public static void c() {
        Handler handler = d_3;
        if (handler != null) {
            // Only the repeating runnable is removed, so a scan that was already posted may still
            // run once.
            handler.removeCallbacks(m);
            d_3 = null;
        }
    }

    public static c a(a_2 viewTracker) {
        return viewTracker.j;
    }

    public static Handler d() {
        return d_3;
    }

    public static Runnable e() {
        return l;
    }

    public static Runnable f() {
        return m;
    }
}
