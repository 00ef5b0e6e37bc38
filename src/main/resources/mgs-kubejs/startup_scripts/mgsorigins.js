console.info('MGS Origins: KubeJS scripts loaded')
