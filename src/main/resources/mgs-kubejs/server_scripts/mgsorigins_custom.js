// MGS Origins writes this file once and never overwrites it: your own server scripts go here.
