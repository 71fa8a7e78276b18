/*
 * Builds WorkManager's scheduler list from a JobScheduler-backed scheduler and a
 * constraint-tracking in-process scheduler that launches work through the processor on the serial
 * executor. Because it is a function object, it can be passed wherever a function with this
 * signature is expected.
 */
package scheduler

import android.content.Context
import androidx.work.Configuration
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.utils.PackageManagerHelper as ComponentEnabler
import androidx.work.impl.background.greedy.GreedyScheduler as ConstraintsScheduler
import androidx.work.impl.background.systemjob.SystemJobScheduler as ContextScheduler
import androidx.work.impl.WorkLauncherImpl as ProcessorCallback

object SchedulersFactory :
    (Context, Configuration, TaskExecutor, WorkDatabase, Trackers, Processor) -> List<Scheduler> {

    override operator fun invoke(
        context: Context,
        configuration: Configuration,
        serialExecutor: TaskExecutor,
        workDatabase: WorkDatabase,
        trackers: Trackers,
        processor: Processor
    ): List<Scheduler> {
        // The system scheduler is created first, and the service it depends on is enabled in the
        // package manager before the list is returned.
        val scheduler: Scheduler =
            ContextScheduler(
                context,
                workDatabase,
                configuration
            )
        // Mark the JobScheduler as enabled.
        ComponentEnabler.setComponentEnabled(context, SystemJobService::class.java, true)
        val TAG = Logger.tagWithPrefix("Schedulers")
        Logger.get().debug(TAG, "Created SystemJobScheduler and enabled SystemJobService")
        val backgroundScheduler:
                Scheduler =
            ConstraintsScheduler(
                context,
                configuration,
                trackers,
                processor,
                ProcessorCallback(processor, serialExecutor),
                serialExecutor
            )
        // The list holds exactly these two schedulers, the system one first.
        return listOf<Scheduler>(scheduler, backgroundScheduler)
    }
}
