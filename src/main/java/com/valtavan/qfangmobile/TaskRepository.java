/*
 * Holds the five providers that a SingleTaskFactory hands it and builds a fresh node tree from
 * them for each new task. createNewSingleTaskN adds a new YAON through n().aC and places the
 * providers at paths under "task". getNewSingleTask then calls nAs(classz) on that "task" child,
 * so every call yields a separate task built from the current providers.
 */
package com.valtavan.qfangmobile;

import com.valtavan.androidclient.utils.YAOM;
import com.valtavan.androidclient.utils.YAON;

public class TaskRepository extends YAOM {

    private Object singleTask;
    private Object url;
    private Object resultParser;
    private Object resultStatusHandler;
    private Object type;

    public Object getSingleTask() {
        return singleTask;
    }

    public void setSingleTask(Object singleTask){
        this.singleTask = singleTask;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public Object getResultParser() {
        return resultParser;
    }

    public void setResultParser(Object resultParser) {
        this.resultParser = resultParser;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getResultStatusHandler() {
        return resultStatusHandler;
    }

    public void setResultStatusHandler(Object resultStatusHandler) {
        this.resultStatusHandler = resultStatusHandler;
    }

    public YAON createNewSingleTaskN() {
        YAON routerNode = new YAON();
        n().aC(routerNode);

        // Deeper paths are filled before their parents: the type under resultParser and the url
        // come first, then resultParser itself and its result handler, and the task provider last.
        routerNode.c("task/resultParser/type").sO(getType());
        routerNode.c("task/url").sO(getUrl());
        routerNode.c("task/resultParser").sO(getResultParser());
        routerNode.c("task/resultParser/resultHandler").sO(getResultStatusHandler());
        routerNode.c("task").sO(getSingleTask());

        return routerNode;
    }

    public <T extends YAOM> T getNewSingleTask(Class<T> classz) {
        return createNewSingleTaskN().c("task").nAs(classz);
    }
}
