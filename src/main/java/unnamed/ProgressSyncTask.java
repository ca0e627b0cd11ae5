/*
 * Splits a movement into fixed steps. onPreExecute marks the activity as animating and raises the
 * thread priority. doInBackground publishes the total, the step size and the step number for each
 * step. onProgressUpdate turns each update into a delta for BaseActivity.applyStep, and
 * onPostExecute clears the animating flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2303201.BaseActivity;

public final class ProgressSyncTask extends AsyncTask
{
  private BaseActivity activity;

  public ProgressSyncTask(BaseActivity activity)
  {
    this.activity = activity;
  }

  protected final void onPostExecute(Object result)
  {
    BaseActivity.setAnimating(this.activity, false);
    super.onPostExecute((Void)result);
  }

  // values: total distance, step size (signed); publishes one progress update per step
  protected final Object doInBackground(Object[] params)
  {
    Integer[] values = (Integer[])params;
    // The step count is rounded up. A total of 100 with a step of 30 gives 3 with a remainder, so
    // 4 steps. A step size of 0 throws on division.
    int steps = values[0].intValue() / Math.abs(values[1].intValue());
    if (values[0].intValue() % Math.abs(values[1].intValue()) != 0) {
      steps++;
    }
    for (int step = 0; ; step++)
    {
      if (step >= steps)
        return null;
      publishProgress(new Integer[] { values[0], values[1], Integer.valueOf(step + 1) });
    }
  }

  protected final void onPreExecute()
  {
    BaseActivity.setAnimating(this.activity, true);
    Process.setThreadPriority(-19);
    super.onPreExecute();
  }

  protected final void onProgressUpdate(Object[] progress)
  {
    Integer[] values = (Integer[])progress;
    // The last step is trimmed so the deltas add up to the total. For 100 with a step of 30, step
    // 4 has done = 120 and remaining = −20, so the delta is 30 − 20 = 10. The deltas are 30, 30,
    // 30 and 10, or −30, −30, −30 and −10 for a negative step. An exact fit gives remaining 0 and
    // a full step.
    int done = Math.abs(values[1].intValue()) * values[2].intValue();
    int remaining = values[0].intValue() - done;
    int delta;
    int positiveDelta;
    if (values[1].intValue() < 0) {
      if (remaining > 0)
        delta = values[1].intValue();
      else
        delta = -(Math.abs(values[1].intValue()) - Math.abs(remaining));
    }
    else {
      if (remaining > 0)
        positiveDelta = values[1].intValue();
      else
        positiveDelta = Math.abs(values[1].intValue()) - Math.abs(remaining);
      delta = positiveDelta;
    }
    BaseActivity.applyStep(this.activity, delta);
  }
}
