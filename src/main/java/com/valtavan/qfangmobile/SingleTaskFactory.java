/*
 * Configures a TaskRepository node for single network tasks. The setters store providers, and init
 * sets defaults for the repository, the task and the result parser. build places the repository at
 * the node from getSingleTaskRepositoryNode and hands it the five other providers. Subclasses
 * override that node getter to move the repository, and they call super.init before replacing
 * defaults. build uses whatever init and the setters left, so init has to run first for the
 * defaults to apply.
 */
package com.valtavan.qfangmobile;

import com.valtavan.androidclient.utils.MyBuilder;
import com.valtavan.androidclient.utils.YAOM;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.SinglerNetTask;

public class SingleTaskFactory extends MyBuilder {

    private Object singleTaskProvider;
    private Object urlProvider;
    private Object resultStatusHandlerProvider;
    private Object resultParserProvider;
    private Object taskRepository;
    private Object typeProvider;

    public <T extends YAOM> T getNewSingleTask(Class<T> classz) {
        // Goes through the same repository node that build fills.
        return getSingleTaskRepositoryNode().as(TaskRepository.class).getNewSingleTask(classz);
    }

    public YAON getSingleTaskRepositoryNode() {
        return getTopNode().c("taskRepo");
    }

    public void setTP(Object singleTaskProvider){
        this.singleTaskProvider = singleTaskProvider;
    }

    public void setUrlP(Object urlProvider) {
        this.urlProvider = urlProvider;
    }

    public void setRPP(Object resultParserProvider) {
        this.resultParserProvider = resultParserProvider;
    }

    public void setTypeP(Object typeProvider) {
        this.typeProvider = typeProvider;
    }

    public void setRSHP(Object resultStatusHandlerProvider){
        this.resultStatusHandlerProvider = resultStatusHandlerProvider;
    }

    public void setRepo(Object taskRepository) {
        this.taskRepository = taskRepository;
    }

    @Override
    public void build() {
        // The repository object is placed before the five setters, which all reach it through
        // as(TaskRepository.class) on the same node.
        getSingleTaskRepositoryNode().sO(taskRepository);

        getSingleTaskRepositoryNode().as(TaskRepository.class).setSingleTask(singleTaskProvider);
        getSingleTaskRepositoryNode().as(TaskRepository.class).setUrl(urlProvider);
        getSingleTaskRepositoryNode().as(TaskRepository.class).setResultParser(resultParserProvider);
        getSingleTaskRepositoryNode().as(TaskRepository.class).setResultStatusHandler(resultStatusHandlerProvider);
        getSingleTaskRepositoryNode().as(TaskRepository.class).setType(typeProvider);
    }

    @Override
    public void init() {
        // urlProvider, typeProvider and resultStatusHandlerProvider get no default here and stay
        // null unless a setter or a subclass supplies them.
        setRepo(TaskRepository.class);
        setTP(SinglerNetTask.class);
        setRPP(QFJSONResultParser.class);
    }
}
