package com.pelnerel.social;

public class FameSocialState {
	protected ProcessState authState=ProcessState.TASK_NOT_STARTED; 
	protected ProcessState postState=ProcessState.TASK_NOT_STARTED;
	
	public ProcessState getAuthState(){
		return this.authState;
	}
	
	public ProcessState getPostState(){
		return this.postState;
	}
	
	public void setAuthState(ProcessState newAuthState){
		//final is final
		if(newAuthState==ProcessState.TASK_FAILED || newAuthState==ProcessState.TASK_DONE){
			//we can close operation only if we started it
			if(this.authState==ProcessState.TASK_IN_PROGRESS)this.authState=newAuthState;
		}else{
			// Non-final states are always accepted, which is how a finished operation is
			// restarted.
			this.authState=newAuthState;
		}
	}
	
	public void setPostState(ProcessState newPostState){
		//final is final
		if(newPostState==ProcessState.TASK_FAILED || newPostState==ProcessState.TASK_DONE){
			//we can close operation only if we started it
			if(this.postState==ProcessState.TASK_IN_PROGRESS)this.postState=newPostState;
			//if auth was OK and post failed we change status to Failed
			if(this.authState==ProcessState.TASK_DONE && newPostState==ProcessState.TASK_FAILED)
				this.postState=newPostState;
		}else{
			this.postState=newPostState;
		}
	}
	
	//combined state of auth and post; done auth with a post not yet started counts as in progress
	public ProcessState getState(){
		if(getAuthState()==ProcessState.TASK_IN_PROGRESS ||
				getPostState()==ProcessState.TASK_IN_PROGRESS ||
				(getAuthState()==ProcessState.TASK_DONE && getPostState()==ProcessState.TASK_NOT_STARTED))
			return ProcessState.TASK_IN_PROGRESS;
		// Failure of either step is reported only after every in-progress case has been ruled out,
		// and it wins over not started.
		if(getAuthState()==ProcessState.TASK_FAILED || getPostState()==ProcessState.TASK_FAILED)
			return ProcessState.TASK_FAILED;
		if(getPostState()==ProcessState.TASK_DONE)return ProcessState.TASK_DONE;
		
		return ProcessState.TASK_NOT_STARTED;
	}
	
	public void setState(ProcessState taskState){
		// Auth is set before post. A failure reaches postState through the auth-done rule only if
		// auth was already done before this call.
		setAuthState(taskState);
		setPostState(taskState);
	}
}
