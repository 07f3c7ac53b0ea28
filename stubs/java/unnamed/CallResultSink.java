// Compile stand-in for the task library's internal receiver of a call's result; only the members
// the app's files use.
package unnamed;

interface CallResultSink {
    void setResult(Object result);

    void setException(Exception exception);
}
