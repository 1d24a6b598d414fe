// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.task;

public interface ITask {
    void setListener(TaskListener listener);

    void start();
}
